/*
 * Fetches the current user's profile through ApiService and delivers it as a User to the caller's
 * callback, after DataExtractor, RxSchedulers.singleIoMain and CallbackObserver.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.RequestBodyFactory;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class ProfileApi {
    private final ApiService apiService;

    @Inject
    public ProfileApi(ApiService apiService) {
        this.apiService = apiService;
    }

    public void fetchProfile(ResultCallback<User> callback) {
        // The body is an empty map under id 2000108 with no sid. This differs from
        // AccountApi.login, which requests the profile with buildTokenRequestBody and the new sid.
        RequestBody body = RequestBodyFactory.buildRequestBody(2000108,new HashMap());
        apiService.getProfile(body)
                .map(new DataExtractor<User>())
                .compose(RxSchedulers.<User>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }
}
