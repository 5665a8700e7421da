/*
 * Loads address choices at two levels into one view method. loadColumns fetches the publish
 * columns, and loadColumnAreas fetches the areas of a chosen column. Both deliver their result
 * through showAddressList, and both register their subscriptions in the presenter's disposables.
 */
package com.welrerio.data.presenter

import com.welrerio.data.api.AddressInteractor
import com.welrerio.data.bean.BirthAddressListBean
import com.welrerio.data.bean.ProjectBean
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.contract.AddressListContract
import com.welrerio.data.mvp.BasePresenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AddressPresenterImpl @Inject constructor(private val interactor: AddressInteractor) : BasePresenter<AddressListContract.AddressListView>(), AddressListContract.AddressListPresenter {

    /**
     * Requests page 1 with pageSize Int.MAX_VALUE so that all columns come back in a single page.
     * The presenter keeps no paging state.
     */
    fun loadColumns() {
        interactor.fetchPublishColumns(1, Int.MAX_VALUE, object : ResultCallback<List<ProjectBean>> {
            override fun onSubscribe(d: Disposable) {
                disposables.addAll(d)
            }

            override fun onSuccess(data: List<ProjectBean>?) {
                view?.showAddressList(data)
            }

            // A failed request reaches the view as null, so it can stop loading.
            override fun onError(message: String?) {
                view?.showAddressList(null)
            }
        })
    }

    /**
     * Uses bean.id as the publishColumnId and forwards the birthAddressJson field of the response
     * to the same view method used for the columns.
     */
    fun loadColumnAreas(bean: ProjectBean) {
        interactor.fetchColumnAreas(bean.id, object : ResultCallback<BirthAddressListBean> {
            override fun onSubscribe(d: Disposable) {
                disposables.addAll(d)
            }

            override fun onSuccess(data: BirthAddressListBean) {
                view?.showAddressList(data.birthAddressJson)
            }

            override fun onError(message: String?) {
                view?.showAddressList(null)
            }
        })
    }
}
