/*
 * Lists coupons and opens a detail screen for the tapped one, then takes the screen's result back
 * into the list. A tap packs the bound coupon into a Bundle and starts CouponDetailActivity
 * through StartForResultFragment on the host activity. When that screen returns RESULT_OK with
 * data, the returned coupon replaces the item at the request code and that row is redrawn. bind
 * only fills the row's text and status icon.
 */
package com.welrerio.phone.mvp.ui.adapter

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welrerio.data.bean.CouponBean
import com.welrerio.data.mvp.BaseRecyclerAdapter
import com.welrerio.data.util.DateFormatUtil
import com.welrerio.data.util.StartForResultFragment
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.coupon.CouponDetailActivity

class CouponResultAdapter(act: AppCompatActivity) : BaseRecyclerAdapter<CouponBean>(act) {

    /**
     * Kept as an AppCompatActivity because StartForResultFragment.from needs the host activity to
     * launch the detail screen.
     */
    val activity: AppCompatActivity = act

    override fun createItemViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createResultViewHolder(group, viewType)
    }

    protected fun createResultViewHolder(viewGroup: ViewGroup, viewType: Int): CouponResultViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_my_coupon_layout, viewGroup, false)
        return CouponResultViewHolder(view)
    }

    override fun bindItemViewHolder(position: Int, viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as CouponResultViewHolder).bind(position, getItem(position))
    }

    /**
     * Inner, so the result handler can reach activity, setItem and notifyItemChanged on the
     * enclosing adapter.
     */
    inner class CouponResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Null until bind runs; the click listener checks it, so a tap on an unbound row does
         * nothing.
         */
        private var coupon: CouponBean? = null

        init {
            itemView.setOnClickListener {
                if (coupon != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("model", coupon)
                    // The detail screen always gets canUse = false from this list.
                    bundle.putBoolean("canUse", false)
                    // the adapter position is used as request code so the result can update that item
                    StartForResultFragment.from(activity)
                            .startForResult(CouponDetailActivity::class.java, bundle, adapterPosition)
                            .subscribe({
                                // For example, a tap on the row at position 3 starts the screen
                                // with request code 3, and an OK result writes the returned coupon
                                // to item 3 and refreshes only that row.
                                val data = it.data
                                if (it.resultCode == Activity.RESULT_OK && data != null) {
                                    val model = data.getSerializableExtra("model") as CouponBean
                                    setItem(it.requestCode, model)
                                    notifyItemChanged(it.requestCode)
                                }
                            }, {
                                // A failed result stream is only printed; the list stays as it
                                // was.
                                it.printStackTrace()
                            })
                }
            }
        }

        fun bind(position: Int, couponBean: CouponBean) {
            coupon = couponBean
            itemView.findViewById<TextView>(R.id.title_view).text = couponBean.title
            itemView.findViewById<TextView>(R.id.temp_view).text = "有效期至${DateFormatUtil.formatDotDate(couponBean.validityTemp)}"
            // Status 4, 1 and 2 each get their own icon, and any other value falls back to
            // ic_quan_scrap.
            when (couponBean.status) {
                4 -> itemView.findViewById<ImageView>(R.id.status_view).setImageResource(R.mipmap.ic_quan_over)
                1 -> itemView.findViewById<ImageView>(R.id.status_view).setImageResource(R.mipmap.ic_quan_use)
                2 -> itemView.findViewById<ImageView>(R.id.status_view).setImageResource(R.mipmap.ic_quan_usenor)
                else -> itemView.findViewById<ImageView>(R.id.status_view).setImageResource(R.mipmap.ic_quan_scrap)
            }
        }
    }
}
