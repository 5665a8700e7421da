/*
 * Paged, searchable list of items for one area record, passed in as the "model" extra. Every
 * reload, whether from startup, the search button, the keyboard search action or clearing the
 * text, goes through CustomRecyclerView.onRefresh into this class's onRefresh, which calls
 * pager.onRefresh and then requests a page from ProjectListPresenter. onLoadMore requests further
 * pages while PageHelper allows it. Results come back in showPubItems and are handed to
 * PageHelper, which was built with the list and the adapter. The keyword used by every request is
 * captured only on search, so typing alone does not change it.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.AreaItem;
import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.ReplyContract;
import com.welrerio.data.presenter.ProjectListPresenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.paging.PageHelper;
import com.welrerio.phone.mvp.ui.adapter.NewSubsidyNotifyAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.decoration.TopBottomSpaceDecoration;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class SubsidyNotifyNewActivity extends BaseActivity implements ReplyContract.View,
        CustomRecyclerView.RecyclerListener {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.search_edit_view)
    EditText editView;
    @BindView(R.id.delete_view)
    ImageView delInputView;
    @BindView(R.id.search_view)
    TextView searchView;
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;

    @Inject
    ProjectListPresenter presenter;
    private NewSubsidyNotifyAdapter adapter;
    /**
     * Holds the paging state; pageIndex and pageSize are read for every request.
     */
    private PageHelper pager;
    /**
     * Keyword sent with every request. It is empty until the first search and is updated only in
     * onSearchClick.
     */
    private String searchKeyword = "";

    /**
     * Area record whose id scopes every request. It is read in initData before the first load.
     */
    private AreaItem notifyModel;

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subsidy_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        notifyModel = (AreaItem) getIntent().getSerializableExtra("model");

        titleBarView.setTitleText("详情");
        delInputView.setOnClickListener(this::onClearClicked);
        editView.setOnEditorActionListener(this::onEditorAction);
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                delInputView.setVisibility(TextUtils.isEmpty(editView.getText()) ? View.GONE : View.VISIBLE);
            }
        });

        searchView.setOnClickListener(this::onSearchClick);

        recyclerView.setListener(this);
        // Adds 10 dp, converted to pixels, as top and bottom spacing between items.
        recyclerView.getRecycler().addItemDecoration(new TopBottomSpaceDecoration(AppUtils.dpToPx(10)));
        adapter = new NewSubsidyNotifyAdapter(this);
        recyclerView.setAdapter(adapter);
        // The pager must exist before the refresh below, because onRefresh uses it.
        pager = new PageHelper(recyclerView, adapter);
        // Triggers the first page load through onRefresh.
        recyclerView.onRefresh();
    }

    private void onClearClicked(View view) {
        editView.setText("");
        // Clearing runs a search with an empty keyword, which reloads the unfiltered list.
        searchView.performClick();
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled; returning false for other actions lets the
        // default behaviour run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchView.performClick();
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    private void onSearchClick(View view) {
        AppUtils.hideKeyboard(this);

        searchKeyword = editView.getText().toString();
        // The list scrolls back to the top and showContent is called before the reload, so the new
        // first page is seen from its start.
        recyclerView.getRecycler().scrollToPosition(0);
        recyclerView.showContent();
        recyclerView.onRefresh();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // pager.onRefresh runs before pageIndex is read, so the request uses the index as it
        // stands after that call.
        pager.onRefresh();
        presenter.loadProjects(notifyModel.getId(), searchKeyword, pager.pageIndex, pager.pageSize);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // No request is sent when PageHelper reports no more pages, so scrolling at the end does
        // nothing.
        if (pager.canLoadMore()) {
            presenter.loadProjects(notifyModel.getId(), searchKeyword, pager.pageIndex, pager.pageSize);
        }
    }

    @Override
    public void showPubItems(List<InfoItem> infoItemList) {
        // Handles both refresh and load-more answers; PageHelper decides how to apply the list.
        pager.setRequestResult(infoItemList);
    }
}
