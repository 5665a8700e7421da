/*
 * A compound list view that inflates a refresh layout around a vertical RecyclerView, plus an
 * empty-result text and a retry button. Pull-to-refresh and load-more gestures from the refresh
 * layout go to an optional RecyclerListener. The listener is read when a gesture happens, so it
 * may be set after construction. The show methods switch between the list and the empty state. The
 * refresh indicator stays on until hideRefresh or showEmptyWithRetry turns it off.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.phone.R;

public class CustomRecyclerView extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {
    private MySwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyResultView;
    private Context context;
    private int lastVisiblePosition;
    /**
     * Kept so the item count can be read directly from the adapter.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerListener listener;
    private Button loadButton;
    private LinearLayoutManager layoutManager;

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public CustomRecyclerView(Context context) {
        this(context, null, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initView();
    }


    private void initView() {
        // Attaching to this view lets the findViewById calls below find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.custom_recycler_view, this, true);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recyclerview);
        emptyResultView = findViewById(R.id.empty_result);
        loadButton = findViewById(R.id.btn_load);

        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout.setBothMode(new MySwipeRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                if(listener != null)
                    listener.onRefresh(recyclerView);
            }

            @Override
            public void onLoadMore() {
                if(listener != null)
                    listener.onLoadMore(recyclerView);
            }
        });

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Enables pulling only while item 0 is completely visible. Otherwise pulling is disabled and,
     * unless the refresh layout is busy, a zero dy with lastVisiblePosition at or past the item
     * count turns the indicator on and asks for more. Example with 20 items: position 20 triggers
     * a load, position 19 does not.
     */
    private void setScrollMethod(int dy) {

        int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        if(firstVisibleItem == 0){
            swipeRefreshLayout.setEnabled(true);
        }else{
            swipeRefreshLayout.setEnabled(false);
            if(swipeRefreshLayout.isBusy()) return;

            if(adapter!=null && dy==0){
                if(lastVisiblePosition>=adapter.getItemCount()){
                    this.swipeRefreshLayout.setRefreshing(true);
                    if(listener != null)
                        listener.onLoadMore(recyclerView);
                }
            }
        }
    }

    public void showContent() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        emptyResultView.setVisibility(View.GONE);
        loadButton.setVisibility(View.GONE);
    }

    public void setSwipeEnabled(boolean enabled) {
        if (enabled) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Unlike showEmptyWithRetry, this leaves the refresh indicator and the retry button as they
     * were.
     */
    public void setEmptyResult(String message) {
        swipeRefreshLayout.setVisibility(View.GONE);
        emptyResultView.setVisibility(View.VISIBLE);
        emptyResultView.setText(message);
    }

    public TextView getEmptyResultView() {
        return emptyResultView;
    }

    /**
     * The icon is drawn above the message. The button's click listener is replaced on each call.
     */
    public void showEmptyWithRetry(String message, Drawable icon) {
        swipeRefreshLayout.setRefreshing(false);
        loadButton.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setVisibility(View.GONE);
        emptyResultView.setVisibility(View.VISIBLE);
        emptyResultView.setText(message);
        emptyResultView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);

        loadButton.setOnClickListener( v -> {onRetryClick(v);});

    }

    /**
     * Shows the list again and turns the refresh indicator on through onRefresh, which does not
     * notify the RecyclerListener.
     */
    private void onRetryClick(View v) {
        showContent();
        onRefresh();
    }


    public void setAdapter(RecyclerView.Adapter adapter){
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public RecyclerListener getListener() {
        return listener;
    }

    public void setListener(RecyclerListener listener) {
        this.listener = listener;
    }

    public interface RecyclerListener{
        void onRefresh(RecyclerView recycler);
        void onLoadMore(RecyclerView recycler);
    }

    /**
     * Call this when a refresh or load-more finishes, to stop the indicator.
     */
    public void hideRefresh(){
        swipeRefreshLayout.setRefreshing(false);
    }

    public RecyclerView getRecycler(){
        return recyclerView;
    }

    /**
     * Only shows the refresh indicator. The gesture callbacks set up in initView are what notify
     * the RecyclerListener.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
    }
}
