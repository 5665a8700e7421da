/*
 * Wraps three ApiService queries as callback-style calls. Each one builds a map of parameters,
 * turns it into a request body with RequestBodyFactory.buildRequestBody (first argument always 0)
 * and unwraps the response with DataExtractor. Paged results are then reduced to their list with
 * ListExtractor. Each chain is composed with RxSchedulers.singleIoMain() and ends in a
 * CallbackObserver built from the caller's nullable callback. Nothing is returned.
 */
package com.welrerio.data.api

import com.welrerio.data.bean.Area
import com.welrerio.data.bean.BirthAddressListBean
import com.welrerio.data.bean.PageBean
import com.welrerio.data.bean.ProjectBean
import com.welrerio.data.common.callback.ResultCallback
import com.welrerio.data.common.rx.CallbackObserver
import com.welrerio.data.common.rx.DataExtractor
import com.welrerio.data.common.rx.ListExtractor
import com.welrerio.data.common.rx.RxSchedulers
import com.welrerio.data.repository.ApiService
import com.welrerio.data.util.RequestBodyFactory
import javax.inject.Inject

class AddressInteractor @Inject constructor(private val apiService: ApiService) {
    /**
     * Sends page and pageSize, then unwraps the response to a PageBean of ProjectBean and keeps
     * only its list, so the page's totalNum never reaches the callback.
     */
    fun fetchPublishColumns(page: Int, pageSize: Int, callback: ResultCallback<List<ProjectBean>>?) {
        val maps = HashMap<String, Any>()
        maps["page"] = page
        maps["pageSize"] = pageSize
        val body = RequestBodyFactory.buildRequestBody(0, maps)
        apiService.queryGovPublishColumns(body)
                .map { DataExtractor<PageBean<ProjectBean>>().getData(it) }
                .map { ListExtractor<ProjectBean>().getList(it) }
                .compose(RxSchedulers.singleIoMain())
                .subscribe(CallbackObserver(callback))
    }

    /**
     * Unlike the two paged calls, the result stays a single BirthAddressListBean, with no list
     * extraction step.
     */
    fun fetchColumnAreas(publishColumnId: String, callback: ResultCallback<BirthAddressListBean>?) {
        val maps = HashMap<String, Any>()
        maps["publishColumnId"] = publishColumnId
        val body = RequestBodyFactory.buildRequestBody(0, maps)
        apiService.queryAreaColumn(body)
                .map { DataExtractor<BirthAddressListBean>().getData(it) }
                .compose(RxSchedulers.singleIoMain())
                .subscribe(CallbackObserver(callback))
    }

    /**
     * Uses the same paging and unwrapping as fetchPublishColumns, filtered by both the column id
     * and the area id.
     */
    fun fetchPublishes(publishColumnId: String, areaId: String, page: Int, pageSize: Int, callback: ResultCallback<List<Area>>?) {
        val maps = HashMap<String, Any>()
        maps["publishColumnId"] = publishColumnId
        maps["areaId"] = areaId
        maps["page"] = page
        maps["pageSize"] = pageSize
        val body = RequestBodyFactory.buildRequestBody(0, maps)
        apiService.queryGovPublishes(body)
                .map { DataExtractor<PageBean<Area>>().getData(it) }
                .map { ListExtractor<Area>().getList(it) }
                .compose(RxSchedulers.singleIoMain())
                .subscribe(CallbackObserver(callback))
    }
}
