/*
 * Declares a coupon list view that receives a list of CouponBean, null when loading failed, and a
 * presenter.
 */
package com.welrerio.data.contract

import com.welrerio.data.bean.CouponBean
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter

interface CouponListContract {

    interface CouponListView : MvpView {

        fun showList(list: List<CouponBean>?)
    }

    interface CouponListPresenter : Presenter<CouponListView> {
    }
}
