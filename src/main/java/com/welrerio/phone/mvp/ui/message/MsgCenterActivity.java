/*
 * Lists the messages of one message type page by page and opens a tapped message either in a web
 * page or in MessageDetailActivity. initData reads the ItemCount from the "type" extra, wires
 * adapter, listener and PageHelper, then starts the first load. The recycler's refresh and
 * load-more callbacks ask the injected ListPresenter for a page by type id, page index and page
 * size, and showMessages hands each result back to the PageHelper. The load paths depend on
 * presenter, messageType and paginator, which are set in initViews and initData.
 */
package com.welrerio.phone.mvp.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityCenterItem;
import com.welrerio.data.bean.ItemCount;
import com.welrerio.data.contract.EventContract;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.presenter.ListPresenter;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.ActivityCenterAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class MsgCenterActivity extends BaseActivity implements EventContract.View
        , CustomRecyclerView.RecyclerListener{


    @BindView(R.id.title_bar)
    TitleBarView mTopBar;
    @BindView(R.id.recycler)
    CustomRecyclerView mRecycler;

    ActivityCenterAdapter adapter;
    /**
     * The type passed in by the caller: its id selects which list is loaded and its name becomes
     * the page title.
     */
    private ItemCount messageType;

    @Inject
    ListPresenter presenter;


    private static void onTitleBarRightClick(View v) {


    }

    @Override
    public void initViews() {
        // Fills presenter through MsgCenterActivity_MembersInjector; createPresenter returns that
        // field, so it is null until this runs.
        appComponent.inject(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        messageType = (ItemCount) getIntent().getSerializableExtra("type");

        adapter = new ActivityCenterAdapter(this);
        adapter.setOnItemClickListener(position -> openMessage(position));
        mRecycler.setAdapter(adapter);
        mRecycler.setListener(this);
        mTopBar.setTitleText(messageType.getTypeName());
        mTopBar.setTitleRightStr("");
        mTopBar.setOnRightTextClickListener(v -> onTitleBarRightClick(v));
        // PageHelper holds pageIndex and pageSize for the recycler and adapter; it must exist
        // before the refresh below, because loadFirstPage reads it.
        paginator = new PageHelper(mRecycler, adapter);
        // Called last, after the adapter, the listener and the paginator are all in place.
        mRecycler.onRefresh();
    }

    // Web links open in the browser page, everything else in the detail page
    private void openMessage(int position) {
        ActivityCenterItem item = (ActivityCenterItem) adapter.getItem(position);
        String url;
        // Link type "2" takes the address from reLink; any other value, including null, uses url.
        if("2".equals(item.getLinkType())){
            url = item.getReLink();
        }else{
            url = item.getUrl();
        }
        // A URL beginning "https" passes the "http" test, while one beginning "Http" passes
        // neither test and goes to the detail page, as does a null or empty URL.
        if(StringUtils.isNotEmpty(url)
                && (url.startsWith("http")
                || url.startsWith("HTTP"))){
            AppUtils.startWebActivity(MsgCenterActivity.this, WebActivity.class,url);
        } else{
            // Only id, creation time, title and content are copied, so the detail page gets just
            // those fields; the creation time is narrowed to int by the cast.
            ActivityCenterItem activityCenterItem = new ActivityCenterItem();
            activityCenterItem.setId(item.getId());
            activityCenterItem.setCreateTime((int)item.getCreateTime());
            activityCenterItem.setTitle(item.getTitle());
            activityCenterItem.setContent(item.getContent());
            Bundle bundle = new Bundle();
            // The key "message" must match the key MessageDetailActivity reads.
            bundle.putSerializable("message", activityCenterItem);
            AppUtils.startActivityWithBundle(MsgCenterActivity.this, MessageDetailActivity.class, bundle);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }


    private PageHelper paginator;

    @Override
    public void onRefresh(RecyclerView parent) {
        loadFirstPage();
    }

    /**
     * paginator.onRefresh runs before pageIndex is read, so the request uses the index the
     * paginator has after it resets.
     */
    private void loadFirstPage() {
        paginator.onRefresh();
        presenter.loadList(messageType.getTypeId(),paginator.pageIndex, paginator.pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView parent) {
        // Further pages are requested only while the paginator reports canLoadMore; otherwise the
        // callback does nothing.
        if (paginator.canLoadMore()) {
            presenter.loadList(messageType.getTypeId(),paginator.pageIndex, paginator.pageSize);
        }
    }

    @Override
    public void showMessages(List<ActivityCenterItem> messages) {
        // Every page, first or later, goes to the PageHelper, which decides how it reaches the
        // adapter and how paging advances.
        paginator.setRequestResult(messages);
    }
}
