/*
 * Shows the list of message types. initData sets the recycler listener, a MessageTypeAdapter with
 * item spacing and the title bar, then triggers a refresh; onRefresh asks the injected
 * ItemListPresenter to load, and showMessageTypes puts the result in the adapter. There is no
 * paging: onLoadMore only hides the refresh indicator and, when the adapter isn't loading, passes
 * null to appendItems.
 */
package com.welrerio.phone.mvp.ui.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.welrerio.data.bean.ItemCount;
import com.welrerio.data.contract.QuestionContract;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.presenter.ItemListPresenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.MessageTypeAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.decoration.TopBottomSpaceDecoration;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class MsgTypeActivity extends BaseActivity implements QuestionContract.View
        , CustomRecyclerView.RecyclerListener{

    @BindView(R.id.title_bar)
    TitleBarView mTopBar;
    @BindView(R.id.recycler)
    CustomRecyclerView mRecycler;

    MessageTypeAdapter adapter;

    @Inject
    ItemListPresenter presenter;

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

        mRecycler.setListener(this);

        adapter = new MessageTypeAdapter(this);
        mRecycler.setAdapter(adapter);
        // The dp_10 dimension is truncated to an int before it is passed to the decoration.
        mRecycler.getRecycler().addItemDecoration(new TopBottomSpaceDecoration((int) AppUtils.getDimension(R.dimen.dp_10)));
        mTopBar.setTitleText("消息");
        // The right-hand title text is hidden, since this screen has no right action.
        mTopBar.setRightTextVisibility(View.GONE);
        mRecycler.onRefresh();
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as MsgCenterActivity, which binds the same title_bar and recycler
        // ids.
        return R.layout.activity_message_center;
    }

    @Override
    public void onRefresh(RecyclerView parent) {
        loadTypes();
    }

    @Override
    public void onLoadMore(RecyclerView parent) {
        mRecycler.hideRefresh();
        // Appending is skipped while the adapter already reports loading.
        if (!adapter.isLoading()) {
            adapter.appendItems(null);
        }
    }

    private void loadTypes() {
        presenter.loadList();
    }

    @Override
    public void showMessageTypes(List<ItemCount> messageTypes) {
        mRecycler.hideRefresh();
        // A null or empty list shows the empty view with retry, yet setItems still runs with that
        // same null or empty list.
        if(messageTypes == null
                || messageTypes.isEmpty()){
            mRecycler.showEmptyWithRetry("暂无消息",
                    getResources().getDrawable(R.mipmap.pic_message));
        }
        adapter.setItems(messageTypes);
    }
}
