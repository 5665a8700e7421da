/*
 * Shows a paged list of insurance products for the current user's pid and bank info id, and opens
 * a tapped product's link in WebActivity. CustomRecyclerView reports pull-to-refresh and load-more
 * through the listener set in initData. Both paths end in loadPage, which sends the page held by
 * pageHelper to the presenter. The presenter answers through showInsurances, which passes the list
 * back to pageHelper.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.data.decoration.SpaceItemDecoration;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.MenuContract;
import com.welrerio.data.presenter.CategoryListPresenter;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.BankInsureAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class BankInsureListActivity extends BaseActivity implements MenuContract.View, CustomRecyclerView.RecyclerListener {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    /**
     * Set by appComponent.inject in initViews. createPresenter hands out this field and returns
     * null before injection.
     */
    @Inject
    CategoryListPresenter presenter;

    private PageHelper pageHelper;

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("保险");
        titleBarView.setLineHeight((int) AppUtils.getDimension(R.dimen.dp_10));

        // The same dp_12 dimension, truncated to int pixels, is given for all four spacing
        // arguments.
        recyclerView.getRecycler()
            .addItemDecoration(new SpaceItemDecoration(
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12)
            ));

        // Taps come back through onItemClick with the position and the tapped bean.
        BankInsureAdapter adapter = new BankInsureAdapter(this, this::onItemClick);
        recyclerView.setAdapter(adapter);

        // pageHelper and the listener must be set before recyclerView.onRefresh() starts the
        // first load, because onRefresh(RecyclerView) uses pageHelper.
        pageHelper = new PageHelper(recyclerView, adapter);
        recyclerView.setListener(this);
        recyclerView.onRefresh();
    }

    private void onItemClick(int position, BankInSureBean bean) {
        // The same event and the insurance label are logged for every tap, regardless of position.
        AnalyticsHelper.recordEventWithValue(this, "yinghangfuwu", "保险");
        // Only bean.linkUrl is used. It is passed unchecked to the web screen.
        AppUtils.startWebActivity(this, WebActivity.class, bean.linkUrl);
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // The refresh is handed to pageHelper before loadPage reads pageIndex and pageSize from
        // it.
        pageHelper.onRefresh();
        loadPage();
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // A false canLoadMore drops the scroll event without sending a request.
        if (pageHelper.canLoadMore()) {
            loadPage();
        }
    }

    private void loadPage() {
        // Page index and size are read from pageHelper at call time. Results come back through
        // showInsurances.
        presenter.loadInsurances(UserInfo.getPid(), UserInfo.getBankInfoId(), pageHelper.pageIndex, pageHelper.pageSize);
    }

    @Override
    public void showInsurances(List<BankInSureBean> insurances) {
        // The list goes to pageHelper unchanged. pageHelper decides how the adapter and later
        // canLoadMore answers react to it.
        pageHelper.setRequestResult(insurances);
    }
}
