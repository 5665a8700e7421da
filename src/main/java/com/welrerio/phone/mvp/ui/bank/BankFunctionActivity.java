/*
 * Shows a paged list of BankChannel entries loaded for the channel passed in the "model" extra,
 * titled with that channel's title. A tap hands the entry to AppUtils.openBankLink.
 * CustomRecyclerView drives paging through onRefresh and onLoadMore. Each asks the presenter for a
 * page keyed by the channel's jump key and bank info id, and showChannels returns the page to
 * pageHelper.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.LocationContract;
import com.welrerio.data.presenter.ActivityListPresenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.BankFunctionAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.decoration.TopBottomSpaceDecoration;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class BankFunctionActivity extends BaseActivity implements LocationContract.View, CustomRecyclerView.RecyclerListener {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    /**
     * Injected in initViews, and returned by createPresenter. It is null before injection.
     */
    @Inject
    ActivityListPresenter presenter;
    /**
     * This field is required. initData uses it at once for the title, and every load dereferences
     * getBankInfoId(). A missing extra or a null bank info id therefore throws
     * NullPointerException.
     */
    private BankChannel bankInfo;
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
        bankInfo = (BankChannel) getIntent().getSerializableExtra("model");
        titleBarView.setTitleText(bankInfo.getTitle());
        titleBarView.setLineHeight((int) AppUtils.getDimension(R.dimen.dp_10));
        // This screen sets a white background on the recycler view, unlike the deposit, insurance
        // and loan lists.
        recyclerView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // One dp_15 value, truncated to int pixels, is passed to TopBottomSpaceDecoration.
        recyclerView.getRecycler()
            .addItemDecoration(new TopBottomSpaceDecoration(
                (int) AppUtils.getDimension(R.dimen.dp_15)
            ));

        BankFunctionAdapter adapter = new BankFunctionAdapter(this, this::onItemClick);
        recyclerView.setAdapter(adapter);

        // pageHelper and the listener must exist before recyclerView.onRefresh() triggers the
        // first load, since onRefresh(RecyclerView) uses pageHelper.
        pageHelper = new PageHelper(recyclerView, adapter);
        recyclerView.setListener(this);
        recyclerView.onRefresh();
    }

    private void onItemClick(int position, BankChannel bankChannel) {
        // The whole tapped channel is passed on. The position is ignored.
        AppUtils.openBankLink(this, bankChannel);
    }

    @Override
    public void onRefresh(RecyclerView view) {
        pageHelper.onRefresh();
        // Refresh and load-more send the same channel keys. Only the page fields read from
        // pageHelper differ.
        presenter.loadChannels(bankInfo.getJumpKey(), bankInfo.getBankInfoId().getId(), pageHelper.pageIndex, pageHelper.pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // When canLoadMore is false, nothing is requested, so reaching the end of the list makes
        // no further presenter calls.
        if (pageHelper.canLoadMore()) {
            presenter.loadChannels(bankInfo.getJumpKey(), bankInfo.getBankInfoId().getId(), pageHelper.pageIndex, pageHelper.pageSize);
        }
    }

    @Override
    public void showChannels(List<BankChannel> channels) {
        // The returned channels go to pageHelper, which was created with this screen's adapter and
        // recycler.
        pageHelper.setRequestResult(channels);
    }
}
