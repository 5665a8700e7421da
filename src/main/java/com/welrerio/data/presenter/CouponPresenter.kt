/*
 * Handles coupon redemption and lookup for a detail view by delegating to CouponService and
 * passing each callback result to the view, which may be absent. Both methods add the subscription
 * received in onSubscribe to the inherited disposables.
 */
package com.welrerio.data.presenter

import com.welrerio.data.bean.CouponBean
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.api.CouponService
import com.welrerio.data.mvp.BasePresenter
import com.welrerio.data.contract.DetailContract
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CouponPresenter @Inject constructor( private val interactor: CouponService) : BasePresenter<DetailContract.DetailView>(), DetailContract.DetailPresenter  {
    override fun redeemCoupon( bean: CouponBean) {
        // The view gets a waiting message through showError before the write-off request starts.
        view?.showError("核销中，请稍等...")
        interactor.writeOffCoupon(bean,   object : ResultCallback<Any> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
            override fun onSuccess(data: Any) {
                view?.showLoading()
                view?.onRedeemed()
            }
            override fun onError(errorMsg: String) {
                view?.showLoading()
                view?.showErrorMessage(errorMsg)
            }
        })
    }

    override fun queryCoupon( bean: CouponBean) {
        // Only couponCode is sent. On failure the view is shown the same bean that was passed in,
        // so a lookup error still displays the caller's data.
        interactor.getCouponByCode(bean.couponCode,   object : ResultCallback<CouponBean> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }
            override fun onSuccess(data: CouponBean) {
                view?.showDetail(data)
            }
            override fun onError(errorMsg: String?) {
                view?.showDetail(bean)
            }
        })
    }
}
