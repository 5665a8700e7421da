/*
 * Shows Area items as rows with title, author name, date and a top marker, each opening a web page
 * on tap. BaseRecyclerAdapter calls createItemViewHolder to inflate a row and bindItemViewHolder
 * to fill it. A tap first reports the item's id through
 * SubscriptionPresenter.instance.addGovPublishPv, then opens the item's reLink in WebActivity.
 */
package com.welrerio.phone.mvp.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrerio.data.bean.Area
import com.welrerio.data.mvp.BaseRecyclerAdapter
import com.welrerio.data.presenter.SubscriptionPresenter
import com.welrerio.data.util.DateFormatUtil
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.web.WebActivity
import com.welrerio.phone.util.AppUtils

class GovernmentPublishAdapter(context: Context) : BaseRecyclerAdapter<Area>(context) {

    override fun createItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPublishViewHolder(group, viewType)
    }

    protected fun createPublishViewHolder(viewGroup: ViewGroup, viewType: Int): GovernmentPublishViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_government_publish, viewGroup, false)
        return GovernmentPublishViewHolder(view)
    }

    override fun bindItemViewHolder(position: Int, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as GovernmentPublishAdapter.GovernmentPublishViewHolder).bind(getItem(position))
    }

    class GovernmentPublishViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null until bind; the click listener uses safe calls, so a tap before bind passes a null
         * id and a null link.
         */
        private var bean: Area? = null

        init {
            itemView.setOnClickListener {
                // addGovPublishPv runs on every tap, before the web page is started.
                SubscriptionPresenter.instance.addGovPublishPv(bean?.id)
                AppUtils.startWebActivity(it.context, WebActivity::class.java, bean?.reLink)
            }
        }

        fun bind(bean: Area) {
            this.bean = bean
            // Each lookup runs on every bind; the !! throws if the layout lacks that id.
            itemView.findViewById<TextView>(R.id.content_view)!!.text = bean.title
            // A missing creator leaves the author text null.
            itemView.findViewById<TextView>(R.id.author_view)!!.text = bean.creator?.name
            itemView.findViewById<TextView>(R.id.temp_view)!!.text = DateFormatUtil.formatDate(bean.createTime)
            // GONE rather than INVISIBLE, so rows that are not on top take no space for the
            // marker.
            itemView.findViewById<TextView>(R.id.top_view)!!.visibility = if (bean.isTop) View.VISIBLE else View.GONE
        }
    }
}
