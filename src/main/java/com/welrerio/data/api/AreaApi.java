/*
 * Fetches a news list and the news columns from ApiService. Each call builds a body under request
 * id 2000001 and delivers its result through RxSchedulers.singleIoMain and a CallbackObserver
 * wrapping the caller's callback, so nothing is returned to the caller.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.bean.AreaSummary;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.ListExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.RequestBodyFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * News queries. Each response goes through DataExtractor and then ListExtractor before it reaches
 * the callback as a typed list.
 */
public class AreaApi {
    /**
     * The only dependency, injected through the constructor.
     */
    private final ApiService apiService;

    @Inject
    public AreaApi(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * page and pageSize are boxed into the map as given; no range is checked here, so zero or
     * negative values are sent unchanged.
     */
    public void fetchNews(String type, String areaId, int page, int pageSize, ResultCallback<List<AddressItem>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("areaId", areaId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody body = RequestBodyFactory.buildRequestBody(2000001, map);
        apiService.queryNewsList(body)
                .map(new DataExtractor<BaseResponse>())
                .map(new ListExtractor<AddressItem>())
                .compose(RxSchedulers.<List<AddressItem>>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void fetchNewsColumns(ResultCallback<List<AreaSummary>> callback) {
        // The raw HashMap carries no fields, so the columns query sends only the request id. It
        // shares that id with fetchNews and differs only in the service method and the map
        // contents.
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(2000001,new HashMap());
        apiService.queryNewsColumns(requestBody)
                .map(new DataExtractor<BaseResponse>())
                .map(new ListExtractor<AreaSummary>())
                .compose(RxSchedulers.<List<AreaSummary>>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }
}
