/*
 * Shows a city's subsidy policies as a paged list backed by the injected TownListPresenter, which
 * getPresenter hands to BaseFragment so it is attached to this view. The city arrives through
 * newInstance's argument bundle; the recycler's load listener requests pages for its pid, and
 * results come back through showSubsidyPolicies. The first lazyLoad triggers a single refresh, and
 * tapping a policy counts a view and opens its link in WebActivity.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.SubsidyPolicyBean;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.CategoryContract;
import com.welrerio.data.presenter.SubscriptionPresenter;
import com.welrerio.data.presenter.TownListPresenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.SubsidyNotifyWithDepAdapter;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.decoration.BaseItemDecoration;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class SubsidyPolicyFragment extends BaseFragment implements CategoryContract.View {
    @BindView(R.id.simple_recycler_view)
    SimpleCustomRecyclerView customRecyclerView;
    @Inject
    TownListPresenter townListPresenter;

    @Override
    public Presenter getPresenter() {
        // Runs from BaseFragment.onCreate after injection, so the field is already filled.
        return getPresenterImpl();
    }

    private AddressInfo cityBean;

    public static SubsidyPolicyFragment newInstance(AddressInfo cityBean) {
        Bundle args = new Bundle();
        args.putSerializable("cityBean", cityBean);
        SubsidyPolicyFragment fragment = new SubsidyPolicyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectDependencies() {
        fragmentComponent.inject(this);
    }

    public TownListPresenter getPresenterImpl() {
        return townListPresenter;
    }

    @Override
    public void initView(View rootView) {
        // Requires the bundle from newInstance; getArguments() is null otherwise.
        cityBean = (AddressInfo) getArguments().getSerializable("cityBean");
        customRecyclerView.setLoadListener(this::loadPolicies);
        customRecyclerView.getRecycler().addItemDecoration(new BaseItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Insets each item by dp_10 on both sides, nothing top or bottom.
                outRect.set((int) AppUtils.getDimension(R.dimen.dp_10), 0, (int) AppUtils.getDimension(R.dimen.dp_10), 0);
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

            }
        });
        SubsidyNotifyWithDepAdapter adapter = new SubsidyNotifyWithDepAdapter(getContext(), this::onPolicyClick);
        customRecyclerView.setAdapter(adapter);
        isViewCreated = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_custom_recycler_view_layout;
    }

    private void loadPolicies(int page, int pageSize) {
        // The page and size come straight from the recycler widget; only the city pid is added.
        townListPresenter.loadSubsidyPolicies(cityBean.getPid(), page, pageSize);
    }

    private void onPolicyClick(int index, SubsidyPolicyBean item) {
        SubscriptionPresenter.Companion.getInstance().addSubsidyPolicyPv(item.getId());
        // A linkType of exactly "2" opens reLink; any other value, null included, opens jumpUrl,
        // both in WebActivity.
        if ("2".equals(item.getLinkType())) {
            AppUtils.startWebActivity(getContext(), WebActivity.class, item.getReLink());
        } else {
            AppUtils.startWebActivity(getContext(), WebActivity.class, item.getJumpUrl());
        }
    }

    private boolean loaded;

    @Override
    protected void lazyLoad() {
        // lazyLoad fires on every resume and show, so this flag keeps the automatic refresh to the
        // first time.
        if (!loaded) {
            loaded = true;
            customRecyclerView.onRefresh();
        }
    }

    /**
     * Required by CategoryContract.View but not used by this screen.
     */
    @Override
    public void showItems(List<AddressInfo> list) {
    }

    @Override
    public void showSubsidyPolicies(List<SubsidyPolicyBean> list) {
        customRecyclerView.setResult(list, "暂无补贴政策信息");
    }
}
