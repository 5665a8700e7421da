/*
 * Shows a nullable list of DetailRowBean name and value pairs in a RecyclerView, with one inflated
 * row per entry. getItemCount reports zero for a null list, so onBindViewHolder, which indexes the
 * list directly, is only reached when items is non-null. Each bound row fills its name and value
 * text and shows its divider on every row except position 0.
 */
package com.welrerio.phone.mvp.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrerio.data.bean.DetailRowBean
import com.welrerio.phone.R

class DetailRowAdapter(private val items: List<DetailRowBean>?) : RecyclerView.Adapter<DetailRowAdapter.DetailRowViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailRowViewHolder {
        return DetailRowViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_subsidy_detail_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: DetailRowViewHolder,
        position: Int
    ) {
        // The adapter position is used directly as the list index, so a list of three binds
        // positions 0 to 2.
        holder.bindRow(
            position, items!![position]
        )
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    class DetailRowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The views are looked up again on every bind rather than cached in the holder.
         */
        fun bindRow(
            position: Int,
            tabRowBean: DetailRowBean
        ) {
            // The divider is hidden above the first row
            val lineView = itemView.findViewById<TextView>(R.id.line_view)
            lineView.visibility = if (position == 0) View.GONE else View.VISIBLE

            val nameView = itemView.findViewById<TextView>(R.id.name_view)
            nameView.text = tabRowBean.name
            val valueView = itemView.findViewById<TextView>(R.id.value_view)
            valueView.text = tabRowBean.value

        }
    }
}
