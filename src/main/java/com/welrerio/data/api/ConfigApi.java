/*
 * Groups session and app-config requests: logout, a verification check, three ad lists and an app
 * log upload. Each method builds a RequestBody and runs the ApiService response through
 * DataExtractor, and through ListExtractor as well for the ad lists. It then composes
 * RxSchedulers.singleIoMain and subscribes a CallbackObserver over the caller's callback, so
 * results come back only through that callback.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.VerifyBean;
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

public class ConfigApi {
    /**
     * Used by every method and set once in the constructor.
     */
    private final ApiService apiService;

    @Inject
    public ConfigApi(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Unlike the other methods, this body is built from the token string alone, not from a map
     * with a request id.
     */
    public void logout(String token, ResultCallback<Object> callback) {
        RequestBody requestBody = RequestBodyFactory.buildTokenRequestBody(token);
        apiService.logout(requestBody)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * The VerifyBean type comes only from the callback's generic parameter; no user data goes into
     * this request.
     */
    public void checkNeedVerify(ResultCallback<VerifyBean> callback) {
        Map<String, Object> map = new HashMap<>();
        // The map stays empty, so the check sends only request id 0.
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.checkNeedVerify(requestBody)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void fetchOpenAds(ResultCallback<List<AdvInfo>> callback) {
        Map<String, Object> map = new HashMap<>();
        // fetchOpenAds, fetchBottomAds and fetchPopAds build the same empty body under id 0; the
        // only difference between them is the ApiService method they call.
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.queryOpenAds(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void fetchBottomAds(ResultCallback<List<AdvInfo>> callback) {
        Map<String, Object> map = new HashMap<>();
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.queryBottomAds(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void fetchPopAds(ResultCallback<List<AdvInfo>> callback) {
        Map<String, Object> map = new HashMap<>();
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.queryPopAds(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void saveAppInfoLog(Map<String, Object> map, ResultCallback<Object> callback) {
        // The caller's own map becomes the body content, with no keys added or removed here and
        // with request id 0.
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.saveAppInfoLog(requestBody)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }
}
