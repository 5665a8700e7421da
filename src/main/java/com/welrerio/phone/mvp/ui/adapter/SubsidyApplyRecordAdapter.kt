/*
 * Shows subsidy application records, one row per record with the project name and a status label.
 * BaseRecyclerAdapter drives the rows through createItemViewHolder and bindItemViewHolder and
 * supplies each record through getItem. ItemViewHolder finds its two TextViews lazily. When bound,
 * it maps the numeric status to a label text and a text color.
 */
package com.welrerio.phone.mvp.ui.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrerio.data.bean.SubsidyRecordBean
import com.welrerio.data.mvp.BaseRecyclerAdapter
import com.welrerio.phone.R

class SubsidyApplyRecordAdapter(context: Context) : BaseRecyclerAdapter<SubsidyRecordBean>(context) {
    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_subsidy_my, viewGroup, false)
        return ItemViewHolder(view)
    }

    override fun bindItemViewHolder(position: Int, viewHolder: RecyclerView.ViewHolder?) {
        // The cast holds because createItemViewHolder only ever builds ItemViewHolder. Any other
        // holder type would throw ClassCastException here.
        val holder = viewHolder as ItemViewHolder
        holder.bind(getItem(position))
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var bean: SubsidyRecordBean? = null
        /**
         * Each lazy lookup runs once per holder, on first use. The !! throws at that point if the
         * inflated layout lacks the id.
         */
        private val nameView by lazy {itemView.findViewById<TextView>(R.id.name_view)!!}
        private val seeView by lazy {itemView.findViewById<TextView>(R.id.see_view)!!}

        init {
            // Touching seeView here forces its lookup when the holder is constructed. It also
            // removes any compound drawables the layout set on the status text.
            seeView.setCompoundDrawables(null, null, null, null)
        }

        fun bind(bean: SubsidyRecordBean) {
            this.bean = bean

            nameView.text = bean.projectBean.getName()

            // Status: 0 not viewed, 1 pending review, 2 rejected, anything else approved
            when (bean.getStatus()) {
                // Statuses 0 and 1 get different labels but share the blue color.
                0 -> {
                    seeView.text = "未查看"
                    seeView.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_blue))
                }
                1 -> {
                    seeView.text = "待审核"
                    seeView.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_blue))
                }
                // Status 2 is the only case drawn in gray. Every other value, for example 5, falls
                // to the approved branch in blue.
                2 -> {
                    seeView.text = "未通过"
                    seeView.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGray2))
                }
                else -> {
                    seeView.text = "审核通过"
                    seeView.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_blue))
                }
            }
        }
    }
}
