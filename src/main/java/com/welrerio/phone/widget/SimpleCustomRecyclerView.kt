/*
 * Adds paging to CustomRecyclerView by registering itself as the load and refresh listener. It
 * keeps page state in a PageHelper bound to the adapter and sends each page request to a
 * LoadListener. Callers set the listener and adapter, start with onRefresh, then pass each
 * response back through setResult so PageHelper can update the list.
 */
package com.welrerio.phone.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

import com.welrerio.data.mvp.BaseRecyclerAdapter
import com.welrerio.phone.mvp.paging.PageHelper

/**
 * 带分页效果的列表，且支持上拉加载，下拉刷新功能
 */
class SimpleCustomRecyclerView(context: Context, attr: AttributeSet? = null)
    : CustomRecyclerView(context, attr), CustomRecyclerView.RecyclerListener {


    /**
     * Created on first use with 20 items per page; setAdapter binds it to this view and the
     * adapter.
     */
    private val pageModel: PageHelper by lazy {
        val pageHelper = PageHelper()
        pageHelper.pageSize = 20
        pageHelper
    }

    private var loadListener: LoadListener? = null

    init {
        setListener(this)
    }

    fun setLoadListener(listener: LoadListener) {
        loadListener = listener
    }

    fun setAdapter(adapter: BaseRecyclerAdapter<*>) {
        super.setAdapter(adapter)
        pageModel.bind(this, adapter)
    }

    /**
     * Requests another page only when PageHelper allows it; nothing is requested until a
     * LoadListener is set.
     */
    override fun onLoadMore(view: RecyclerView?) {
        if (pageModel.canLoadMore())
            loadListener?.loadData(pageModel.pageIndex, pageModel.pageSize)
    }

    /**
     * PageHelper updates its state first, so the listener receives the page index it holds after
     * the refresh.
     */
    override fun onRefresh(view: RecyclerView?) {
        pageModel.onRefresh()
        loadListener?.loadData(pageModel.pageIndex, pageModel.pageSize)
    }

    /**
     * When no message is passed, PageHelper's own nullToastStr is used.
     */
    fun setResult(list: List<Any>?, str: String = pageModel.nullToastStr) {
        pageModel.setRequestResult(list, str)
    }


    interface LoadListener {
        /**
         * 请求数据
         */
        fun loadData(pageIndex: Int, pageSize: Int)
    }
}
