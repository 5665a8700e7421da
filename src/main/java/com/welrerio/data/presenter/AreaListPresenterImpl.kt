/*
 * Loads one page of Area entries for a column and an area through AddressInteractor.fetchPublishes
 * and passes it to the view's showList, with null standing for a failed request.
 */
package com.welrerio.data.presenter

import com.welrerio.data.api.AddressInteractor
import com.welrerio.data.bean.Area
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.contract.AreaListContract
import com.welrerio.data.mvp.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AreaListPresenterImpl @Inject constructor(private val interactor: AddressInteractor) : BasePresenter<AreaListContract.AreaListView>(), AreaListContract.AreaListPresenter {

    /**
     * The presenter keeps no page counter, so the caller decides which page and size to ask for on
     * each call.
     */
    fun loadAreaList(publishColumnId: String, areaId: String, page: Int, pageSize: Int) {
        interactor.fetchPublishes(publishColumnId, areaId, page, pageSize, object : ResultCallback<List<Area>> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onSuccess(data: List<Area>?) {
                view?.showList(data)
            }

            override fun onError(message: String?) {
                view?.showList(null)
            }
        })
    }
}
