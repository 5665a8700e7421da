/*
 * Adapter base that keeps every row, headers first and an optional footer last, in one list of
 * AdapterItem. Each change goes through updateItems, which diffs the old list against the new one
 * with DiffUtil and dispatches the result. setItems replaces the content with headers prepended,
 * while appendItems adds a footer row when a page comes back empty or puts the new page after the
 * existing rows. View types come from each row's getAdapterType: header holders are built from
 * headerViews, type -2 inflates the footer layout, and any other type goes to the subclass hooks.
 */
package com.welrerio.data.mvp;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrerio.data.R;
import com.welrerio.data.bean.AdapterItem;
import com.welrerio.data.bean.FooterBean;
import com.welrerio.data.bean.HeaderBean;
import com.welrerio.data.util.DiffListCallback;
import com.welrerio.data.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Define an simple {@link RecyclerView.Adapter} implementation that using {@link DiffUtil}
 * to support items for different list.
 *
 * <p>
 * {@link RecyclerView.ViewHolder} is used to hold the item view.
 * </p>
 */
public abstract class BaseRecyclerAdapter<T extends AdapterItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first setItems or appendItems; getItemCount reports 0 then.
     */
    private List<AdapterItem> items;
    /**
     * Header rows placed in front of every setItems list; hasHeaders checks whether there are any.
     */
    private List<HeaderBean> headers = new ArrayList<>();
    /**
     * Maps a view type to the header whose view onCreateViewHolder wraps.
     */
    private SparseArray<HeaderBean> headerViews = new SparseArray<>();
    private FooterBean footer;
    private int headerTypeOffset = 100000;
    private boolean loadMoreEnabled = true;
    /**
     * True while a footer row is shown after an empty page; isFooterPosition needs it so the last
     * row is not bound.
     */
    private boolean loading = false;

    private DiffListCallback diffCalculator = new DiffListCallback();

    protected Context context;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }
    /**
     * Replaces one row and redraws it without a diff, so position must lie within the current
     * list.
     */
    public void setItem(int position,AdapterItem item){
        items.set(position,item);
        notifyItemChanged(position);
    }
    public boolean hasHeaders(){
        return headers.size()>0;
    }
    public boolean isLoading() {
        return loading;
    }

    public void setItems(List<T> items) {
        loading = false;
        // Copies the input so later changes to the caller's list do not reach the adapter; null
        // gives an empty list.
        List<AdapterItem> newItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
        if(hasHeaders()){
            // Headers go in front, so positions 0 to headers.size()-1 stay header rows, as
            // isHeaderPosition assumes.
            newItems.addAll(0,headers);
        }
        updateItems(this.items,newItems);
    }

    public void appendItems(List<T> items) {
        if (ListUtils.isEmpty(items)) {
            // if no more items, we show loading footer if needed
            if (loadMoreEnabled) {
                // A new list is built so updateItems can compare the old rows against the new
                // ones.
                List<AdapterItem> newItems = new ArrayList<>();
                if (this.items != null) {
                    newItems.addAll(this.items);
                }
                if (footer == null) {
                    footer = new FooterBean();
                }
                // A footer already shown moves to the end instead of being added twice.
                newItems.remove(footer);
                newItems.add(footer);
                // Makes isFooterPosition treat the last row as the footer, so onBindViewHolder
                // skips it.
                loading = true;
                updateItems(this.items, newItems);
            }
        } else {
            // Existing rows, including headers, go in front of the new page, so order is kept; a
            // shown footer is dropped and loading ends, as new data came.
            List<AdapterItem> newItems = items == null ? new ArrayList<>() : new ArrayList<>(items);
            if (this.items != null) {
                newItems.addAll(0,this.items);
            }
            // Removing a footer that is not in the list leaves the list unchanged.
            newItems.remove(footer);
            loading = false;
            updateItems(this.items,newItems);
        }
    }

    /**
     * Diffs with move detection on; for example, if DiffListCallback matches rows A and B in old
     * [A,B] and new [A,B,C], one insertion at position 2 is dispatched.
     */
    public void updateItems(List<AdapterItem> itemList, List<AdapterItem> newItemList) {
        // calculate differences in insertion, removal, re-order, etc
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCalculator.
                setLists(itemList, newItemList), true);
        // Set before dispatching, so getItemCount and binding during the notify calls read the new
        // list.
        this.items = newItemList;
        // apply the changes
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * True for the first headers.size() positions; with 2 headers, that is positions 0 and 1.
     */
    private boolean isHeaderPosition(int position) {
        return position < headers.size();
    }

    private boolean isFooterPosition(int position) {
        // The last row counts as the footer only while loading; with 10 rows, that is position 9.
        return footer != null && loading && position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    /**
     * Header and footer rows supply their own types too; onCreateViewHolder inflates the footer
     * layout only for type -2.
     */
    public int getItemType(int position) {
        return items.get(position).getAdapterType();
    }

    /**
     * Meant for positions holding a T; header and footer positions hold HeaderBean or FooterBean
     * rows instead.
     */
    public T getItem(int position) {
        return (T) items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types are looked up first, so a header registered under -2 or under an item type
        // takes precedence.
        if (headerViews.indexOfKey(viewType) >= 0) {
            HeaderBean headerBean = headerViews.get(viewType);
            headerBean.view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(headerBean.view) {
            };
        }
        //是否为加载更多View
        if (viewType == -2) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_recycler_foot_view, parent, false);
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(inflate) {
            };
        }
        // Any other type is left to the subclass.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are not bound; only the remaining positions reach the subclass.
        if (isHeaderPosition(position) || isFooterPosition(position)){
            return;
        }
        bindItemViewHolder(position, holder);
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * Receives the adapter position; the row itself is available through getItem(position).
     */
    protected abstract void bindItemViewHolder(int position, RecyclerView.ViewHolder viewHolder);

}
