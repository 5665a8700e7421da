/*
 * Declares a coupon detail view that shows one CouponBean, given null when the lookup fails or
 * finds nothing.
 */
package com.welrerio.data.contract

import com.welrerio.data.bean.CouponBean
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter

interface CouponDetailContract {

    interface CouponDetailView : MvpView {

        fun showCoupon(coupon: CouponBean?)
    }

    interface CouponDetailPresenter : Presenter<CouponDetailView> {
    }
}
