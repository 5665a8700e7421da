/*
 * Lists coupons with their title and formatted use time, and opens a detail screen for the tapped
 * one. BaseRecyclerAdapter calls createItemViewHolder to inflate item_my_coupon_layout and
 * bindItemViewHolder to fill it from getItem(position). The holder stores the bound coupon, and
 * its click listener, set once in init, sends that coupon with canUse = false to
 * CouponDetailActivity. The screen is started without waiting for a result, so the list does not
 * change after it closes.
 */
package com.welrerio.phone.mvp.ui.adapter

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welrerio.data.bean.CouponBean
import com.welrerio.data.mvp.BaseRecyclerAdapter
import com.welrerio.data.util.DateFormatUtil
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.coupon.CouponDetailActivity
import com.welrerio.phone.util.AppUtils

class MyCouponAdapter(context: Context) : BaseRecyclerAdapter<CouponBean>(context) {
    override fun createItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCouponViewHolder(group, viewType)
    }

    protected fun createCouponViewHolder(viewGroup: ViewGroup, viewType: Int): MyCouponViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_my_coupon_layout, viewGroup, false)
        return MyCouponViewHolder(view)
    }

    override fun bindItemViewHolder(position: Int, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as MyCouponViewHolder).bind(getItem(position))
    }

    inner class MyCouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null until bind runs; only then can a tap open the detail screen.
         */
        private var coupon: CouponBean? = null

        init {
            itemView.setOnClickListener {
                if (coupon != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("model", coupon)
                    bundle.putBoolean("canUse", false)
                    AppUtils.startActivityWithBundle(itemView.context, CouponDetailActivity::class.java, bundle)
                }
            }
        }

        fun bind(couponBean: CouponBean) {
            coupon = couponBean
            itemView.findViewById<TextView>(R.id.title_view).text = couponBean.title
            // useTemp goes through formatDateTime, so this row shows a date with its time.
            itemView.findViewById<TextView>(R.id.temp_view).text = "核销时间 ${DateFormatUtil.formatDateTime(couponBean.useTemp)}"
            // The status icon is hidden on every row of this list, whatever the coupon's status.
            itemView.findViewById<ImageView>(R.id.status_view).visibility = View.GONE
        }
    }

}
