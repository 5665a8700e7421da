// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served by any registry): the listener a
// refresh or a load-more is handed to; override the callbacks wanted.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
