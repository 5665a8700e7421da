/*
 * Shows a paged list of money products for the user and bank ids held in UserInfo, and opens a
 * product's link in a web page when it is tapped. initData wires up the adapter, a PageHelper and
 * this activity as the list's refresh and load-more listener, then starts the first refresh. Both
 * callbacks go through loadPage, which asks the ReviewListPresenter for a page using PageHelper's
 * current index and size. The presenter answers through showMoneyProducts, which hands the list
 * back to PageHelper.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.data.contract.TagContract;
import com.welrerio.data.decoration.SpaceItemDecoration;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.presenter.ReviewListPresenter;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.BankMoneyAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class BankMoneyListActivity extends BaseActivity implements TagContract.View,
        CustomRecyclerView.RecyclerListener {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    @Inject
    ReviewListPresenter presenter;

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
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("理财");
        titleBarView.setLineHeight((int) AppUtils.getDimension(R.dimen.dp_10));
        // Each list item gets the same 12dp spacing on all four sides.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12));
        recyclerView.getRecycler().addItemDecoration(itemDecoration);
        // Clicks are routed to onItemClick with the tapped position and product.
        BankMoneyAdapter bankMoneyAdapter = new BankMoneyAdapter(this, (position, item) -> onItemClick(position, item));
        recyclerView.setAdapter(bankMoneyAdapter);
        // Must be built before recyclerView.onRefresh() below, because onRefresh(RecyclerView)
        // dereferences pageHelper.
        pageHelper = new PageHelper(recyclerView, bankMoneyAdapter);

        recyclerView.setListener(this);
        recyclerView.onRefresh();
    }

    private void onItemClick(int position, BankMoneyBean item) {
        // The analytics event carries the same fixed text as the page title, whichever product was
        // tapped.
        AnalyticsHelper.recordEventWithValue(this,"yinghangfuwu","理财");
        AppUtils.startWebActivity(this, WebActivity.class, item.linkUrl);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // PageHelper is reset before loadPage, so the request reads PageHelper's refreshed index
        // rather than the last loaded one.
        pageHelper.onRefresh();
        loadPage();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // When PageHelper reports no more pages, the scroll event is ignored and no request is
        // sent.
        if (pageHelper.canLoadMore()) {
            loadPage();
        }
    }

    /**
     * Sends the current user's pid and bank branch with PageHelper's page index and size.
     */
    private void loadPage() {
        presenter.loadMoneyProducts(
                UserInfo.getPid(),
                UserInfo.getBankInfoId(),
                pageHelper.pageIndex,
                pageHelper.pageSize);
    }

    @Override
    public void showMoneyProducts(List<BankMoneyBean> products) {
        // PageHelper receives the list as it arrives, so an empty or null result is left to
        // PageHelper to handle.
        pageHelper.setRequestResult(products);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_view;
    }

}
