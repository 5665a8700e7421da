/*
 * Turns a list of ApplyRecordBean items into rows that show a name and a status text, each opening
 * a web page when tapped. BaseRecyclerAdapter calls createItemViewHolder to inflate a row and
 * bindItemViewHolder to fill it. ItemViewHolder keeps the bound bean so its click listener,
 * attached once in init, opens the bean's linkUrl in WebActivity.
 */
package com.welrerio.phone.mvp.ui.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrerio.data.bean.ApplyRecordBean
import com.welrerio.data.mvp.BaseRecyclerAdapter
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.web.WebActivity
import com.welrerio.phone.util.AppUtils

class ApplyBankRecordAdapter(context: Context) : BaseRecyclerAdapter<ApplyRecordBean>(context) {

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_subsidy_my, viewGroup, false)
        return ItemViewHolder(view)
    }

    override fun bindItemViewHolder(position: Int, holder: RecyclerView.ViewHolder?) {
        (holder as ItemViewHolder).bind(getItem(position))
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set only by bind, so a tap is expected only after the holder has been bound, and it then
         * opens the URL of the latest bound item.
         */
        private lateinit var bean: ApplyRecordBean

        /**
         * Both views are looked up on first use and cached for the life of the holder; the !!
         * throws if the layout lacks the id.
         */
        private val nameView: TextView by lazy { itemView.findViewById<TextView>(R.id.name_view)!! }
        private val seeView: TextView by lazy { itemView.findViewById<TextView>(R.id.see_view)!! }

        fun bind(bean: ApplyRecordBean) {
            this.bean = bean
            nameView.text = bean.name
            seeView.text = bean.operationStatusDesc
            // The color is set again on every bind, so a recycled row never keeps a color set
            // elsewhere.
            seeView.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_blue))
        }

        init {
            itemView.setOnClickListener {
                AppUtils.startWebActivity(itemView.context, WebActivity::class.java, bean.linkUrl)
            }
        }
    }

}
