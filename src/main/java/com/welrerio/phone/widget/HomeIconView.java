/*
 * Lays out items as a five-column icon grid in a RecyclerView, with a top spacing decoration, and
 * leaves binding and clicks to HomeIconAdapter. The setters forward the binder and the click
 * listener to the adapter, and setList hides the whole view when the list is empty.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welrerio.data.util.ListUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.HomeIconAdapter;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.decoration.TopSpaceDecoration;

import java.util.List;

public class HomeIconView<T> extends LinearLayout {

    private RecyclerView recyclerView;
    private HomeIconAdapter adapter;
    private GridLayoutManager layoutManager;

    public HomeIconView(Context context) {
        this(context, null);
    }

    public HomeIconView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeIconView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_icon_layout, this);

        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new TopSpaceDecoration((int) AppUtils.getDimension(R.dimen.dp_15)));

        // Created with no binder; setListener passes one to the adapter later.
        adapter = new HomeIconAdapter<T>(getContext(), null);
        recyclerView.setAdapter(adapter);
    }

    public void setClickListener(HomeBannerView.OnBannerItemClickListener<T> clickListener) {
        adapter.setBannerListener(clickListener);
    }

    public void setListener(HomeIconAdapter.BannerItemBinder<T> binder) {
        adapter.setListener(binder);
    }

    /**
     * Visibility follows emptiness, but the list is handed to the adapter either way.
     * notifyDataSetChanged then redraws every cell.
     */
    public void setList(List<T> list) {
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

}
