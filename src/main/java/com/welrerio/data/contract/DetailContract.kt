/*
 * Pairs a coupon detail view, which reports redemption, shows a coupon or shows an error message,
 * with a presenter that redeems or queries a coupon.
 */
package com.welrerio.data.contract

import com.welrerio.data.bean.CouponBean
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter

interface DetailContract {

    interface DetailView : MvpView {

        fun onRedeemed()
        fun showDetail(bean: CouponBean)
        fun showErrorMessage(message: String)
    }

    interface DetailPresenter : Presenter<DetailView> {
        fun redeemCoupon(bean: CouponBean)
        fun queryCoupon(bean: CouponBean)
    }
}
