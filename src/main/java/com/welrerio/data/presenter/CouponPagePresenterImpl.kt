/*
 * Fetches one page of coupons as a PageBean and passes both its totalNum and its list to the
 * view's showPage. Every subscription is added to the presenter's disposables.
 */
package com.welrerio.data.presenter

import com.welrerio.data.api.CouponService
import com.welrerio.data.bean.CouponBean
import com.welrerio.data.bean.PageBean
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.contract.CouponPageContract
import com.welrerio.data.mvp.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CouponPagePresenterImpl @Inject constructor(private val interactor: CouponService) : BasePresenter<CouponPageContract.CouponPageView>(), CouponPageContract.CouponPagePresenter {

    fun loadCouponPage(page: Int, pageSize: Int) {
        interactor.getCouponList(page, pageSize, object : ResultCallback<PageBean<CouponBean>> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(data: PageBean<CouponBean>) {
                view?.showPage(data.totalNum, data.list)
            }

            // A failure is reported as totalNum 0 with a null list. A successful response can also
            // carry a total of 0, so only the null list marks an error.
            override fun onError(message: String?) {
                view?.showPage(0, null)
            }
        })
    }
}
