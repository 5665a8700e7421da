/*
 * Looks up a coupon by its code through CouponService and hands the result to the view's
 * showCoupon. The view receives null when the lookup fails or returns no coupon.
 */
package com.welrerio.data.presenter

import com.welrerio.data.api.CouponService
import com.welrerio.data.bean.CouponBean
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.contract.CouponDetailContract
import com.welrerio.data.mvp.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CouponDetailPresenterImpl @Inject constructor(private val interactor: CouponService) : BasePresenter<CouponDetailContract.CouponDetailView>(), CouponDetailContract.CouponDetailPresenter {

    /**
     * Shows a progress text through showError first. In both callbacks showLoading runs before
     * showCoupon, so the progress state ends before the result appears.
     */
    fun verifyCoupon(code: String) {
        view?.showError("查询优惠劵中，请稍等...")
        interactor.getCouponByCode(code, object : ResultCallback<CouponBean> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(coupon: CouponBean?) {
                view?.showLoading()
                view?.showCoupon(coupon)
            }

            override fun onError(message: String?) {
                view?.showLoading()
                view?.showCoupon(null)
            }
        })
    }
}
