/*
 * Wraps TwinklingRefreshLayout with a progress header and a loading footer, and forwards its
 * pull-to-refresh and load-more callbacks to a single RefreshListener. Callers pick a mode with
 * setOnlyRefresh or setBothMode, which also store the listener. setRefreshing drives the refresh
 * state from code, and isBusy reports whether either action is running.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

public class MySwipeRefreshLayout extends TwinklingRefreshLayout   {
    private RefreshListener listener;

    public MySwipeRefreshLayout(Context context) {
        super(context);
        initLayout();
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Every constructor runs this after the superclass is built, so the header, footer and
     * forwarding listener are in place before any gesture.
     */
    private void initLayout()   {
        ProgressLayout headerView = new ProgressLayout(getContext());
        setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(getContext());
        setBottomView(loadingView);

        setFloatRefresh(true);
        setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The listener stays null until setOnlyRefresh or setBothMode is called; gestures
                // made before that do nothing.
                if (listener != null){
                    listener.onRefresh();
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                if (listener != null){
                    listener.onLoadMore();
                }
            }
        });
    }

    /**
     * Turns load-more off, so only the pull-down gesture reaches the listener.
     */
    public void setOnlyRefresh(RefreshListener listener)  {
        setEnableRefresh(true);
        setEnableLoadmore(false);
        this.listener = listener;
    }

    /**
     * Enables over-scroll and stores the listener, but leaves the refresh and load-more switches
     * as they are, so calling it after setOnlyRefresh keeps load-more off.
     */
    public void setBothMode(RefreshListener listener)  {
        setEnableOverScroll(true);
        this.listener = listener;
    }

    /**
     * Switches both gestures instead of the view's own enabled flag; super.setEnabled is not
     * called, so isEnabled does not follow this value.
     */
    @Override
    public void setEnabled(boolean enabled) {
        setEnableRefresh(enabled);
        setEnableLoadmore(enabled);
    }

    public boolean isBusy() {
        // refreshing and loadingMore are state fields inherited from the library layout.
        return refreshing || loadingMore;
    }

    public void setRefreshing(boolean refreshing)    {
        // Starting a refresh first ends any load-more so the two never run together; stopping ends
        // both.
        if (refreshing) {
            finishLoadmore();
            startRefresh();
        } else {
            finishRefreshing();
            finishLoadmore();
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public interface RefreshListener {
        void onRefresh();
        void onLoadMore();
    }
}
