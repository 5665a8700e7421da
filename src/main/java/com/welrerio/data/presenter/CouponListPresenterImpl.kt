/*
 * Fetches one page of coupons through CouponService.getCouponPage and forwards the plain list to
 * showList. On error it sends null, so the view can tell a failure apart from an empty list.
 */
package com.welrerio.data.presenter

import com.welrerio.data.api.CouponService
import com.welrerio.data.bean.CouponBean
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.contract.CouponListContract
import com.welrerio.data.mvp.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CouponListPresenterImpl @Inject constructor(private val interactor: CouponService) : BasePresenter<CouponListContract.CouponListView>(), CouponListContract.CouponListPresenter {

    /**
     * This presenter calls getCouponPage and receives a plain list, while CouponPagePresenterImpl
     * calls getCouponList and receives a PageBean.
     */
    fun loadCouponList(page: Int, pageSize: Int) {
        interactor.getCouponPage(page, pageSize, object : ResultCallback<List<CouponBean>> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(data: List<CouponBean>?) {
                view?.showList(data)
            }

            override fun onError(message: String?) {
                view?.showList(null)
            }
        })
    }
}
