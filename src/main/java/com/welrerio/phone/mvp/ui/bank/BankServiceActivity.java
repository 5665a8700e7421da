/*
 * Shows bank channels as a four-column grid of icons with titles, loaded page by page from an
 * ActivityListPresenter, and opens a channel's bank link when it is tapped. initData builds the
 * grid, the icon adapter and a PageHelper, then triggers the first refresh. A refresh resets
 * PageHelper and requests a page, while load-more requests one only when PageHelper allows it.
 * Results come back through showChannels, which trims the first page before passing it to
 * PageHelper.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.contract.LocationContract;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.presenter.ActivityListPresenter;
import com.welrerio.data.util.ListUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.HomeIconAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.ImageLoadUtils;
import com.welrerio.phone.util.decoration.TopSpaceDecoration;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.HomeBannerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class BankServiceActivity extends BaseActivity implements LocationContract.View,
        CustomRecyclerView.RecyclerListener {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    @Inject
    ActivityListPresenter presenter;

    private PageHelper pageHelper;

    /**
     * Declared without a type argument, although every item it binds is a BankChannel.
     */
    private HomeIconAdapter adapter;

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
        titleBarView.setTitleText("银行账户服务");
        recyclerView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        recyclerView.setListener(this);
        // Adds 20dp of top spacing per item on the RecyclerView returned by getRecycler().
        recyclerView.getRecycler().addItemDecoration(new TopSpaceDecoration((int) AppUtils.getDimension(R.dimen.dp_20)));
        recyclerView.getRecycler().setLayoutManager(new GridLayoutManager(this, 4));
        // The binder tells the shared icon adapter how to draw a BankChannel: its image, with
        // R.mipmap.default_img passed as the default image, and its title as the label.
        adapter = new HomeIconAdapter<>(this, new HomeIconAdapter.BannerItemBinder<BankChannel>() {
            @Override
            public void bindImage(ImageView ivIcon, BankChannel item) {
                ImageLoadUtils.loadImage(ivIcon, item.getImg(), R.mipmap.default_img);
            }

            @Override
            public String getText(BankChannel item) {
                return item.getTitle();
            }
        });
        // The cast gives the lambda a BankChannel-typed item, which onItemClick needs, because
        // adapter is a raw type.
        adapter.setBannerListener((HomeBannerView.OnBannerItemClickListener<BankChannel>) (position, item) -> onItemClick(position, item));
        recyclerView.setAdapter(adapter);
        // Built before recyclerView.onRefresh() so the refresh callbacks find a non-null
        // pageHelper.
        pageHelper = new PageHelper(recyclerView, adapter);
        recyclerView.onRefresh();
    }

    private void onItemClick(int dataPos, BankChannel item) {
        AppUtils.openBankLink(this, item);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // Reset first, so loadChannels reads the refreshed page index.
        pageHelper.onRefresh();
        presenter.loadChannels(pageHelper.pageIndex, pageHelper.pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Sends the same request as a refresh but without the reset, so it uses whatever page
        // index PageHelper currently holds.
        if (pageHelper.canLoadMore()) {
            presenter.loadChannels(pageHelper.pageIndex, pageHelper.pageSize);
        }
    }

    @Override
    public void showChannels(List<BankChannel> channels) {
        // The size checks keep remove(0) from throwing on a shorter list, and the passed list is
        // edited in place. A two-item first page becomes empty but still reaches PageHelper, and
        // so does a null (failed) response.
        if(!ListUtils.isEmpty(channels) && pageHelper.pageIndex == 1){
            // The first page drops its first two entries
            if (channels.size() >= 1) channels.remove(0);
            // Example: page 1 of [A, B, C, D, E] becomes [C, D, E]. Page 1 of [A] becomes empty
            // because this second check fails after the first remove.
            if (channels.size() >= 1) channels.remove(0);
        }
        // The false flag and PageHelper's own empty-result toast text are passed along with the
        // trimmed list.
        pageHelper.setRequestResult(channels, false, pageHelper.getNullToastStr());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycle_view;
    }

}
