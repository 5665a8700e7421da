/*
 * Loads one page of finance policies from BankProductService as AddressItem entries and hands the
 * list to the keyword view. Each subscription is added to the inherited disposables.
 */
package com.welrerio.data.presenter

import com.welrerio.data.bean.AddressItem
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.api.BankProductService
import com.welrerio.data.mvp.BasePresenter
import com.welrerio.data.contract.KeywordContract
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PolicyPresenter @Inject constructor( private val interactor: BankProductService) : BasePresenter<KeywordContract.View>(), KeywordContract.Presenter  {


    /**
     * page and pageSize reach getFinancePolicies unchanged, with no range check here.
     */
    override fun loadPolicies( page: Int, pageSize: Int) {
        interactor.getFinancePolicies(page, pageSize,  object : ResultCallback<List<AddressItem>>{
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            // A successful result may itself be null and is forwarded as is.
            override fun onSuccess(data: List<AddressItem>?) {
                view?.showPolicies( data)
            }

            override fun onError(errorMsg: String?) {
                // A failure also calls showPolicies, with null and without errorMsg, so the view
                // must handle null.
                view?.showPolicies( null)
            }
        })
    }
}
