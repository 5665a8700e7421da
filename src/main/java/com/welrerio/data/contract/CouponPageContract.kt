/*
 * Declares a coupon view that takes a total count together with its list, and receives 0 and null
 * on failure.
 */
package com.welrerio.data.contract

import com.welrerio.data.bean.CouponBean
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter

interface CouponPageContract {

    interface CouponPageView : MvpView {

        fun showPage(totalNum: Int, list: List<CouponBean>?)
    }

    interface CouponPagePresenter : Presenter<CouponPageView> {
    }
}
