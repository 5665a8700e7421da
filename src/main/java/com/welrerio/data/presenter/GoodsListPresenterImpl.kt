/*
 * Loads one page of ApplyRecordBean entries from BankProductService.getApplyRecords and forwards
 * them to the view's showList, passing null when the request fails.
 */
package com.welrerio.data.presenter

import com.welrerio.data.api.BankProductService
import com.welrerio.data.bean.ApplyRecordBean
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.contract.GoodsListContract
import com.welrerio.data.mvp.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class GoodsListPresenterImpl @Inject constructor(private val interactor: BankProductService) : BasePresenter<GoodsListContract.GoodsListView>(), GoodsListContract.GoodsListPresenter {

    /**
     * page and pageSize go to the service unchanged, and each subscription is added to the
     * presenter's disposables. The error message itself is never passed to the view.
     */
    fun loadGoodsList(page: Int, pageSize: Int) {
        interactor.getApplyRecords(page, pageSize, object : ResultCallback<List<ApplyRecordBean>> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(data: List<ApplyRecordBean>?) {
                view?.showList(data)
            }

            override fun onError(message: String?) {
                view?.showList(null)
            }
        })
    }
}
