/*
 * The injected AreaListPresenter doubles as the base class's presenter, so it is attached to this
 * view. The recycler's load listener asks it for pages of the city's pid, and its results return
 * through showPubRecords. A tap records a view count, then opens either a web page or a detail
 * screen.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.AreaItem;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.HomeContract;
import com.welrerio.data.presenter.AreaListPresenter;
import com.welrerio.data.presenter.SubscriptionPresenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.SubsidyNotifyAdapter;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyNewActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.decoration.BaseItemDecoration;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists subsidy notices for the city given to newInstance. Pages load through the recycler's load
 * listener, and results arrive in showPubRecords.
 */
public class SubsidyNotifyFragment extends BaseFragment implements HomeContract.View {
    @BindView(R.id.simple_recycler_view)
    SimpleCustomRecyclerView customRecyclerView;
    @Inject
    AreaListPresenter areaListPresenter;

    /**
     * Called by BaseFragment.onCreate after injectDependencies, so areaListPresenter is already
     * set.
     */
    @Override
    public Presenter getPresenter() {
        return areaListPresenter;
    }


    private AddressInfo cityBean;

    /**
     * The city travels in the argument bundle under "cityBean", which initView reads back.
     */
    public static SubsidyNotifyFragment newInstance(AddressInfo cityBean) {
        Bundle args = new Bundle();
        args.putSerializable("cityBean", cityBean);
        SubsidyNotifyFragment fragment = new SubsidyNotifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void injectDependencies() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView(View rootView) {
        // Fails if the fragment was not made through newInstance, since getArguments() is then
        // null.
        cityBean = (AddressInfo) getArguments().getSerializable("cityBean");
        customRecyclerView.setLoadListener(this::loadNotices);

        customRecyclerView.getRecycler().addItemDecoration(new BaseItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Insets each item by the dp_10 dimension left and right, with no top or bottom
                // gap.
                outRect.set((int) AppUtils.getDimension(R.dimen.dp_10), 0, (int) AppUtils.getDimension(R.dimen.dp_10), 0);
            }

            // Left empty, so nothing is drawn in this pass.
            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

            }
        });
        SubsidyNotifyAdapter adapter = new SubsidyNotifyAdapter(getContext(), this::onNoticeClick);
        customRecyclerView.setAdapter(adapter);
        isViewCreated = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_custom_recycler_view_layout;
    }

    private void loadNotices(int page, int pageSize) {
        // Only the city pid is added; page and size come from the recycler widget unchanged.
        areaListPresenter.loadPubRecords(cityBean.getPid(), page, pageSize);
    }

    private boolean loaded;

    @Override
    protected void lazyLoad() {
        // BaseFragment calls lazyLoad on every resume and show, so this flag limits the automatic
        // onRefresh to the first one.
        if (!loaded) {
            loaded = true;
            customRecyclerView.onRefresh();
        }
    }

    private void onNoticeClick(int index, AreaItem item) {
        SubscriptionPresenter.Companion.getInstance().addSubsidyNoticePv(item.getId());
        // Only an uploadType of exactly "1" opens reLink in WebActivity; any other value, null
        // included, opens SubsidyNotifyNewActivity with the item under "model".
        if ("1".equals(item.getUploadType())) {
            AppUtils.startWebActivity(getContext(), WebActivity.class, item.getReLink());
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", item);
            AppUtils.startActivityWithBundle(getContext(), SubsidyNotifyNewActivity.class, bundle);
        }
    }

    /**
     * Part of HomeContract.View, unused here.
     */
    @Override
    public void showItems(List<AddressInfo> list) {
    }

    @Override
    public void showPubRecords(List<AreaItem> list) {
        customRecyclerView.setResult(list, "暂无补贴公示信息");
    }
}
