/*
 * Shows a paged list of bank loan products for the current user's pid and bank info id, and opens
 * a tapped product's link in WebActivity. CustomRecyclerView calls onRefresh and onLoadMore
 * through the listener set in initData. Both use loadPage, which asks the presenter for the page
 * held in pageHelper. The presenter responds through showLoans, which returns the list to
 * pageHelper.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.data.decoration.SpaceItemDecoration;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.ReportContract;
import com.welrerio.data.presenter.BankLoanListPresenter;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.BankLoanAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class BankLoanListActivity extends BaseActivity implements ReportContract.View, CustomRecyclerView.RecyclerListener {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    /**
     * Injected in initViews. createPresenter returns this field, which is null until injection has
     * run.
     */
    @Inject
    BankLoanListPresenter presenter;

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
        titleBarView.setTitleText("贷款");
        titleBarView.setLineHeight((int) AppUtils.getDimension(R.dimen.dp_10));

        // Each of the four arguments is the dp_12 dimension, with the float cut to whole pixels by
        // the int cast.
        recyclerView.getRecycler()
            .addItemDecoration(new SpaceItemDecoration(
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12),
                (int) AppUtils.getDimension(R.dimen.dp_12)
            ));

        // The adapter calls onItemClick with the tapped position and bean.
        BankLoanAdapter adapter = new BankLoanAdapter(this, this::onItemClick);
        recyclerView.setAdapter(adapter);

        // pageHelper and the listener must exist before recyclerView.onRefresh() triggers the
        // first load, since onRefresh(RecyclerView) uses pageHelper.
        pageHelper = new PageHelper(recyclerView, adapter);
        recyclerView.setListener(this);
        recyclerView.onRefresh();
    }

    private void onItemClick(int position, BankLoanBean bean) {
        // Every tap logs the same event with the loan label, independent of the item.
        AnalyticsHelper.recordEventWithValue(this, "yinghangfuwu", "贷款");
        // The position is unused. The web screen receives bean.linkUrl as it is.
        AppUtils.startWebActivity(this, WebActivity.class, bean.linkUrl);
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // pageHelper handles the refresh before loadPage reads its page fields, so the request
        // uses the state onRefresh leaves behind.
        pageHelper.onRefresh();
        loadPage();
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // If canLoadMore returns false, the scroll event ends here with no request.
        if (pageHelper.canLoadMore()) {
            loadPage();
        }
    }

    private void loadPage() {
        // Page index and size are read from pageHelper at call time. Results come back through
        // showLoans.
        presenter.loadLoans(UserInfo.getPid(), UserInfo.getBankInfoId(), pageHelper.pageIndex, pageHelper.pageSize);
    }

    @Override
    public void showLoans(List<BankLoanBean> loans) {
        // The presenter's list is handed to pageHelper unchanged. An empty list is passed like any
        // other.
        pageHelper.setRequestResult(loans);
    }
}
