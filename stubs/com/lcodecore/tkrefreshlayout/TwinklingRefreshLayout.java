// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served by any registry). Written from its
// caller (widget/MySwipeRefreshLayout): holds one content view; startRefresh/startLoadMore, or pulling the content
// past its top or bottom edge, show the header/footer and call the listener's onRefresh/onLoadMore;
// finishRefreshing/finishLoadmore end those states.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    protected boolean refreshing;
    protected boolean loadingMore;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter refreshListener;

    private final int touchSlop;
    /** How far the content must be pulled (after damping) to start a refresh or a load-more. */
    private final float pullDistance;
    private float downY;
    /** 1 while pulling down for a refresh, -1 while pulling up for more, 0 otherwise. */
    private int dragDirection;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(IHeaderView headerView) {
        replaceEdgeView(this.headerView == null ? null : this.headerView.getView(), headerView.getView(), Gravity.TOP);
        this.headerView = headerView;
    }

    public void setBottomView(IBottomView bottomView) {
        replaceEdgeView(this.bottomView == null ? null : this.bottomView.getView(), bottomView.getView(), Gravity.BOTTOM);
        this.bottomView = bottomView;
    }

    private void replaceEdgeView(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content comes from the layout after the header and footer: keep those drawn above it.
        if (headerView != null) {
            headerView.getView().bringToFront();
        }
        if (bottomView != null) {
            bottomView.getView().bringToFront();
        }
    }

    /** true: the header floats over the content while refreshing; false: the content moves down below it. */
    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
        applyContentOffset();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** Whether pulling down starts a refresh (startRefresh works either way). */
    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    /** Whether pulling up starts a load-more (startLoadMore works either way). */
    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /** Whether the content follows the finger while it is pulled. */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void startRefresh() {
        refreshing = true;
        setEdgeVisible(headerView == null ? null : headerView.getView(), true);
        applyContentOffset();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        setEdgeVisible(headerView == null ? null : headerView.getView(), false);
        applyContentOffset();
    }

    public void startLoadMore() {
        loadingMore = true;
        setEdgeVisible(bottomView == null ? null : bottomView.getView(), true);
        if (refreshListener != null) {
            refreshListener.onLoadMore(this);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        setEdgeVisible(bottomView == null ? null : bottomView.getView(), false);
    }

    private void setEdgeVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dragDirection == 0) {
            applyContentOffset();
        }
    }

    /** Rest position of the content: below the header while a non-floating refresh runs, else in place. */
    private void applyContentOffset() {
        View content = getContentView();
        if (content != null) {
            boolean below = refreshing && !floatRefresh && headerView != null;
            content.setTranslationY(below ? headerView.getView().getHeight() : 0);
        }
    }

    /** 1 or -1 once the finger has moved past the slop towards an edge the content cannot scroll beyond, else 0. */
    private int pullDirection(float dy) {
        View content = getContentView();
        if (content == null || refreshing || loadingMore) {
            return 0;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullDirection(ev.getY() - downY);
                }
                return dragDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float pulled = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullDirection(ev.getY() - downY);
                }
                View content = getContentView();
                if (dragDirection != 0 && enableOverScroll && content != null) {
                    content.setTranslationY(dragDirection > 0 ? Math.max(0, pulled) : Math.min(0, pulled));
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = dragDirection;
                dragDirection = 0;
                applyContentOffset();
                if (direction > 0 && pulled >= pullDistance) {
                    startRefresh();
                } else if (direction < 0 && -pulled >= pullDistance) {
                    startLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                applyContentOffset();
                return true;
            default:
                return true;
        }
    }
}
