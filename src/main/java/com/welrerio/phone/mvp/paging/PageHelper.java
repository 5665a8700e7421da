/*
 * Tracks page-by-page loading for a CustomRecyclerView and its BaseRecyclerAdapter. onRefresh
 * resets to page 1, canLoadMore moves to the next page unless the last result was empty, and
 * setRequestResult applies each response. A result on page 1 replaces the adapter items, or shows
 * the empty view with retry when it is empty and the adapter has no headers; later pages are
 * appended. Callers are expected to call onRefresh or canLoadMore before a request and
 * setRequestResult after it.
 */
package com.welrerio.phone.mvp.paging;

import com.welrerio.data.mvp.BaseRecyclerAdapter;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.phone.R;
import com.welrerio.phone.widget.CustomRecyclerView;

import java.io.Serializable;
import java.util.List;

public class PageHelper implements Serializable {
    /**
     * Page size for callers to read or change; nothing in this class reads it.
     */
    public int pageSize = 15;
    /**
     * 1-based page number; isFirst tests against 1, and onRefresh resets to it.
     */
    public int pageIndex = 1;
    private CustomRecyclerView recyclerView;
    /**
     * True once a response came back empty; it blocks canLoadMore until onRefresh clears it.
     */
    private boolean isLoadOver;
    private BaseRecyclerAdapter adapter;
    /**
     * Set only when the last first-page result showed the empty view.
     */
    private boolean showToastView;

    private String nullToastStr = "暂无内容";
    /**
     * Zero means the default empty-list drawable is used instead.
     */
    private int nullResource = 0;

    public PageHelper() {
    }

    public PageHelper(CustomRecyclerView recyclerView, BaseRecyclerAdapter adapter) {
        bind(recyclerView, adapter);
    }

    public void bind(CustomRecyclerView recyclerView, BaseRecyclerAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public void onRefresh() {
        isLoadOver = false;
        pageIndex = 1;
    }

    public boolean isFirst() {
        return 1 == pageIndex;
    }

    /**
     * Advancing pageIndex is a side effect, so call this once per request: with pageIndex 2 and a
     * non-empty last result it returns true and leaves pageIndex at 3. When loading is over, it
     * stops the refresh indicator and returns false without changing the index.
     */
    public boolean canLoadMore() {
        boolean result = true;
        if (isLoadOver) {
            if (recyclerView != null) {
                recyclerView.hideRefresh();
            }
            result = false;
        } else {
            pageIndex++;
        }
        return result;
    }

    public void setRequestResult(List items) {
        setRequestResult(items, getNullToastStr());
    }

    public void setRequestResult(List items, boolean more) {
        setRequestResult(items, more, getNullToastStr());
    }

    /**
     * This overload always leaves load-more enabled.
     */
    public void setRequestResult(List items, String toast) {
        setRequestResult(items, true, toast);
    }

    public void setRequestResult(List items, boolean more, String toast) {
        // Set before the bind check, so paging state stays correct even with no views attached.
        isLoadOver = ListUtils.isEmpty(items);
        if (!isBind()) {
            return;
        }
        adapter.setLoadMoreEnabled(more);
        showToastView = false;
        if (isFirst()) {
            // An empty first page on an adapter with headers goes to showContent with the empty
            // list, so the headers stay visible.
            if (isLoadOver && !adapter.hasHeaders()) {
                int src = nullResource != 0 ? nullResource : R.mipmap.list_bill_empty;
                recyclerView.showEmptyWithRetry(toast, recyclerView.getResources().getDrawable(src));
                showToastView = true;
            } else {
                recyclerView.showContent();
                adapter.setItems(items);
            }
        } else {
            adapter.appendItems(items);
            // The end-of-data toast appears only for an empty later page with load-more turned
            // off.
            if (isLoadOver && !more) {
                ToastHelper.showToast("没有更多数据了");
            }
        }
        // Every bound path ends here, so the refresh indicator is stopped after each result.
        recyclerView.hideRefresh();
    }

    public boolean isBind() {
        return adapter != null
                && recyclerView != null;
    }

    public String getNullToastStr() {
        return nullToastStr;
    }

    public void setNullToastStr(String nullToastStr) {
        this.nullToastStr = nullToastStr;
    }

    public CustomRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(CustomRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public BaseRecyclerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isLoadOver() {
        return isLoadOver;
    }

    public boolean isShowToastView() {
        return showToastView;
    }

    public void setNullResource(int nullResource) {
        this.nullResource = nullResource;
    }
}
