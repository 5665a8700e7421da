/*
 * Shows one paged news list for an item type given as fragment arguments. initView reads the
 * arguments and builds the adapter and a PageHelper over the recycler view. lazyLoad then either
 * shows a login or birth-address prompt or triggers a refresh. The recycler's refresh and
 * load-more callbacks call QueryPresenter.loadNews with pageHelper's page index and size, and the
 * presenter's showNews hands each page back to pageHelper. When needAuth is set, the list is
 * reloaded whenever the stored birth address changes.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.FilterContract;
import com.welrerio.data.presenter.QueryPresenter;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.FragmentNewsListAdapter;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;
import com.welrerio.phone.util.decoration.TopBottomSpaceDecoration;
import com.welrerio.phone.widget.CustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * 展示新闻的列表界面
 */

public class NewsItemFragment extends BaseFragment implements FilterContract.View, FragmentNewsListAdapter.OnNewsClickListener, CustomRecyclerView.RecyclerListener {
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView customRecyclerView;
    @BindView(R.id.opt_toast_view)
    TextView optToastView;
    @BindView(R.id.opt_goto_view)
    TextView optGotoView;
    @BindView(R.id.opt_layout)
    LinearLayout optLayout;

    @Inject
    QueryPresenter presenter;
    /**
     * itemType, titleName and needAuth come from the arguments; without arguments they stay null,
     * null and false.
     */
    private String itemType;
    private String titleName;
    private boolean needAuth;
    /**
     * loaded marks that a first refresh was started, and lastUserInfo holds the birth address that
     * load used.
     */
    private boolean loaded = false;
    private String lastUserInfo = "";
    private PageHelper pageHelper;


    /**
     * The bundle keys written here must match the ones initView reads back.
     */
    public static NewsItemFragment newInstance(String titles, String itemType, boolean needAuth) {
        Bundle bundle = new Bundle();
        bundle.putString("itemType", itemType);
        bundle.putString("titleName", titles);
        bundle.putBoolean("needAuth", needAuth);
        NewsItemFragment fragment = new NewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_layout;
    }

    @Override
    public void injectDependencies() {
        fragmentComponent.inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            itemType = bundle.getString("itemType");
            titleName = bundle.getString("titleName");
            needAuth = bundle.getBoolean("needAuth");
        }
        customRecyclerView.setListener(this);
        FragmentNewsListAdapter adapter = new FragmentNewsListAdapter(getContext(), this);
        customRecyclerView.setAdapter(adapter);
        // Item spacing of 15 dp, converted to pixels by AppUtils.dpToPx.
        customRecyclerView.getRecycler().addItemDecoration(new TopBottomSpaceDecoration(AppUtils.dpToPx(15)));
        pageHelper = new PageHelper(customRecyclerView, adapter);
        isViewCreated = true;
    }

    @Override
    public void lazyLoad() {
        // When auth is needed the checks run in order. Not logged in shows the login prompt,
        // logged in without a birth address shows the address prompt, and only with both is the
        // list shown and loaded.
        if (needAuth) {
            if (!AuthUtils.isLoggedIn()) {
                customRecyclerView.setVisibility(View.GONE);
                optLayout.setVisibility(View.VISIBLE);
                optToastView.setText("未登录，无权限获取" + titleName);
                optGotoView.setText("立即登录");
                optGotoView.setOnClickListener(this::openLogin);
            } else if (!AuthUtils.isBirthAddressSet()) {
                customRecyclerView.setVisibility(View.GONE);
                optLayout.setVisibility(View.VISIBLE);
                optToastView.setText("请选择户籍地址后，查看" + titleName);
                optGotoView.setText("选择户籍地址");
                optGotoView.setOnClickListener(NewsItemFragment::openBirthAddress);
            } else {
                customRecyclerView.setVisibility(View.VISIBLE);
                optLayout.setVisibility(View.GONE);
                if (!loaded) {
                    lastUserInfo = UserInfo.getBirthAddress();
                    loaded = true;
                    customRecyclerView.onRefresh();
                } else {
                    // Example: the first load stored address A. After the user picks B this
                    // returns B, the list refreshes and B is stored, while a repeat visit with A
                    // changes nothing. A change of login alone is not compared.
                    String nextUserInfo = UserInfo.getBirthAddress();
                    if (!nextUserInfo.equals(lastUserInfo)) {
                        lastUserInfo = nextUserInfo;
                        customRecyclerView.onRefresh();
                    }
                }
            }
        } else {
            // Lists without auth load once, and later visits do not reload them.
            if (!loaded) {
                loaded = true;
                customRecyclerView.onRefresh();
            }
        }
    }

    private void openLogin(View view) {
        AppUtils.startActivity(getContext(), LoginActivity.class);
    }

    private static void openBirthAddress(View view) {
        AppUtils.startActivity(view.getContext(), SetBirthAddressActivity.class);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // pageHelper.onRefresh runs first, so the request reads the page index pageHelper keeps
        // for a fresh load.
        pageHelper.onRefresh();
        presenter.loadNews(needAuth, itemType, pageHelper.pageIndex, pageHelper.pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Requests the next page only when pageHelper allows it; otherwise the callback does
        // nothing.
        if (pageHelper.canLoadMore()) {
            presenter.loadNews(needAuth, itemType, pageHelper.pageIndex, pageHelper.pageSize);
        }
    }

    @Override
    public void showNews(List<AddressItem> addressItems) {
        pageHelper.setRequestResult(addressItems);
    }

    @Override
    public void onNewsClick(AddressItem addressItem) {
        AppUtils.openBannerLink(getContext(), addressItem);
    }


}
