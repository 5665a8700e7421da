/*
 * Sends page-view counts for four kinds of content through one shared instance. Each method puts
 * the id into a map under the key _id and wraps it with RequestBodyFactory. It then calls its own
 * ApiService endpoint, applies RxSchedulers.singleIoMain and keeps the returned Disposable in one
 * CompositeDisposable shared by all four methods.
 */
package com.welrerio.data.presenter

import com.welrerio.data.common.rx.RxSchedulers
import com.welrerio.data.repository.ApiService
import com.welrerio.data.repository.RetrofitManager
import com.welrerio.data.util.RequestBodyFactory
import com.welrerio.data.util.StringUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Fire-and-forget reports by id; results are ignored and errors are only printed.
 */
class SubscriptionPresenter private constructor() {
    companion object {
        /**
         * SYNCHRONIZED lazy initialisation means concurrent first calls still build only one
         * instance. The private constructor leaves this as the only way to get one.
         */
        val instance: SubscriptionPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SubscriptionPresenter()
        }
    }

    /**
     * The Retrofit service is fetched from RetrofitManager on first use, not at construction.
     */
    private val apiService: ApiService by lazy {
        RetrofitManager.getInstance().apiService
    }
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    fun addSubsidyNoticePv(_id: String?) {
        // Empty ids return before any request is built or any subscription is made.
        if (StringUtils.isEmpty(_id))
            return
        val map: MutableMap<String, Any> = mutableMapOf()
        map["_id"] = _id!!
        // Giving an error consumer keeps a failed request from surfacing as RxJava's
        // OnErrorNotImplementedException. The other three methods use the same pattern.
        val disposable = apiService.addSubsidyRecordPv(RequestBodyFactory.buildRequestBody(0, map))
            .compose(RxSchedulers.singleIoMain())
            .subscribe({},{e-> e.printStackTrace()})
        disposables.add(disposable)
    }

    fun addSubsidyPolicyPv(_id: String?) {
        if (StringUtils.isEmpty(_id))
            return
        val map: MutableMap<String, Any> = mutableMapOf()
        map["_id"] = _id!!
        val disposable = apiService.addPolicyPv(RequestBodyFactory.buildRequestBody(0, map))
            .compose(RxSchedulers.singleIoMain())
            .subscribe({},{e-> e.printStackTrace()})
        disposables.add(disposable)
    }

    fun addGovPublishPv(_id: String?) {
        if (StringUtils.isEmpty(_id))
            return
        val map: MutableMap<String, Any> = mutableMapOf()
        map["_id"] = _id!!
        val disposable = apiService.addGovPublishPv(RequestBodyFactory.buildRequestBody(0, map))
            .compose(RxSchedulers.singleIoMain())
            .subscribe({},{e-> e.printStackTrace()})
        disposables.add(disposable)
    }

    fun addSubsidySearchPv(_id: String?) {
        if (StringUtils.isEmpty(_id))
            return
        val map: MutableMap<String, Any> = mutableMapOf()
        map["_id"] = _id!!
        val disposable = apiService.addSubsidySearchPv(RequestBodyFactory.buildRequestBody(0, map))
            .compose(RxSchedulers.singleIoMain())
            .subscribe({},{e-> e.printStackTrace()})
        disposables.add(disposable)
    }
}
