/*
 * Loads one page of subsidy records from RecordApi and hands the list to the schedule view. Each
 * subscription is added to the inherited disposables.
 */
package com.welrerio.data.presenter

import com.welrerio.data.bean.SubsidyRecordBean
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.api.RecordApi
import com.welrerio.data.mvp.BasePresenter
import com.welrerio.data.contract.ScheduleContract
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class NoticePresenter @Inject constructor( private val interactor: RecordApi) : BasePresenter<ScheduleContract.View>(), ScheduleContract.Presenter  {


    /**
     * page and pageSize are passed to fetchRecords unchanged, with no range check here.
     */
    override fun loadRecords( page: Int, pageSize: Int) {
        interactor.fetchRecords(page, pageSize,  object : ResultCallback<List<SubsidyRecordBean>>{
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            // A successful result may itself be null and is forwarded as is.
            override fun onSuccess(data: List<SubsidyRecordBean>?) {
                view?.showRecords( data)
            }

            override fun onError(errorMsg: String?) {
                // A failure also calls showRecords, with null and without errorMsg, so the view
                // must handle null.
                view?.showRecords( null)
            }
        })
    }
}
