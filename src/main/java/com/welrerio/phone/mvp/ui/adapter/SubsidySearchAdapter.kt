/*
 * Lists subsidy search results, and each row shows up to four name and value pairs from the item's
 * detailJson. BaseRecyclerAdapter calls createItemViewHolder and bindItemViewHolder, and the
 * ViewHolder keeps the InfoItem it was last bound to. Its click listener is set once in init and
 * reads that stored item at click time, so a recycled row acts on the item it currently shows. A
 * click passes the item's id to SubscriptionPresenter.addSubsidySearchPv and then opens
 * SubsidySearchDetailActivity with the item in a Bundle.
 */
package com.welrerio.phone.mvp.ui.adapter

import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrerio.data.bean.InfoItem
import com.welrerio.data.mvp.BaseRecyclerAdapter
import com.welrerio.data.presenter.SubscriptionPresenter
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchDetailActivity
import com.welrerio.phone.util.AppUtils

class SubsidySearchAdapter(context: Context) : BaseRecyclerAdapter<InfoItem>(context) {
    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_subsidy_search_layout, viewGroup, false)
        return ViewHolder(view)
    }

    override fun bindItemViewHolder(position: Int, viewHolder: RecyclerView.ViewHolder?) {
        val holder = viewHolder as ViewHolder
        holder.bind(getItem(position))
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is null until the first bind and is replaced on every later bind.
         */
        private var subsidyInfo: InfoItem? = null

        init {
            itemView.setOnClickListener {
                // The safe call passes a null id if the row is clicked before any bind.
                SubscriptionPresenter.instance.addSubsidySearchPv(subsidyInfo?.id)
                val bundle = Bundle()
                // Stored under the key "model".
                bundle.putSerializable("model", subsidyInfo)
                // The receiving activity must read the same key. putSerializable only accepts this
                // value because InfoItem is Serializable.
                AppUtils.startActivityWithBundle(it.context, SubsidySearchDetailActivity::class.java, bundle)
            }
        }

        // Shows up to four detail rows; layouts without a row are hidden
        fun bind(subsidyInfoBean: InfoItem) {
            subsidyInfo = subsidyInfoBean
            // Each slot is visible only when the list has more entries than that slot's index. For
            // a list of 2, slots one and two show and slots three and four are hidden. A null or
            // empty list hides all four, and entries past the fourth are never shown.
            val list = subsidyInfoBean.detailJson
            if (list != null && list.size > 0) {
                itemView.findViewById<ConstraintLayout>(R.id.one_layout).visibility = View.VISIBLE
                // A null entry shows empty name and value text instead of failing.
                itemView.findViewById<TextView>(R.id.one_name_view).text = list[0]?.name ?: ""
                itemView.findViewById<TextView>(R.id.one_value_view).text = list[0]?.value ?: ""
            } else {
                // The explicit GONE is needed because holders are recycled. Without it, a slot
                // made visible for an earlier, longer item would keep showing that item's old
                // text.
                itemView.findViewById<ConstraintLayout>(R.id.one_layout).visibility = View.GONE
            }

            if (list != null && list.size > 1) {
                itemView.findViewById<ConstraintLayout>(R.id.two_layout).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.two_name_view).text = list[1]?.name ?: ""
                itemView.findViewById<TextView>(R.id.two_value_view).text = list[1]?.value ?: ""
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.two_layout).visibility = View.GONE
            }

            if (list != null && list.size > 2) {
                itemView.findViewById<ConstraintLayout>(R.id.three_layout).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.three_name_view).text = list[2]?.name ?: ""
                itemView.findViewById<TextView>(R.id.three_value_view).text = list[2]?.value ?: ""
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.three_layout).visibility = View.GONE
            }

            if (list != null && list.size > 3) {
                itemView.findViewById<ConstraintLayout>(R.id.four_layout).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.four_name_view).text = list[3]?.name ?: ""
                itemView.findViewById<TextView>(R.id.four_value_view).text = list[3]?.value ?: ""
            } else {
                // The fourth slot follows the same rule and is hidden unless the list has at least
                // four entries.
                itemView.findViewById<ConstraintLayout>(R.id.four_layout).visibility = View.GONE
            }
        }
    }
}
