/*
 * Wraps account requests to ApiService. Each public method packs its arguments into a map and
 * turns it into a RequestBody under a numeric request id through RequestBodyFactory. It then maps
 * the response through DataExtractor, composes RxSchedulers.singleIoMain and subscribes a
 * CallbackObserver around the caller's callback. No public method returns a value, so results and
 * errors reach the caller only through that callback. login is the one chained flow: it passes its
 * first response through fetchProfileOnSuccess before extraction. The injected ApiService is the
 * only state.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.CodeResult;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.DeviceInfo;
import com.welrerio.data.util.RequestBodyFactory;
import com.welrerio.data.util.UserInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.functions.Function;
import io.reactivex.Single;
import okhttp3.RequestBody;

public class AccountApi {

    /**
     * Set once in the constructor and never reassigned; every request in this class goes through
     * it.
     */
    private final ApiService apiService;

    @Inject
    public AccountApi(ApiService apiService) {
        this.apiService = apiService;
    }

    public void sendSmsCode(String phone, String type, ResultCallback<CodeResult> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        RequestBody body = RequestBodyFactory.buildRequestBody(2000102, map);
        apiService.sendSmsCode(body)
                .map(new DataExtractor<CodeResult>())
                .compose(RxSchedulers.<CodeResult>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Login takes two requests. When the first response has errorCode 200, the profile is
     * requested with the returned sid. The callback then receives that second result instead of
     * the login response.
     */
    @SuppressWarnings("unchecked")
    public void login(final String telephone, String verificationCode, String referralsPhone, final ResultCallback<User> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", telephone);
        map.put("verificationCode", verificationCode);
        map.put("referralsPhone", referralsPhone);
        // cid and ip are read from UserInfo and DeviceInfo at call time rather than passed in, and
        // type is fixed at 1 for every login.
        map.put("cid", UserInfo.getCid());
        map.put("ip", DeviceInfo.getIpAddress());
        map.put("type", 1);

        RequestBody body = RequestBodyFactory.buildRequestBody(2000101, map);
        apiService.login(body)
                .flatMap(new Function<BaseResponse, Single<BaseResponse>>() {
                    @Override
                    public Single<BaseResponse> apply(BaseResponse response) throws Exception {
                        // An exception thrown in here, such as a failed cast in
                        // fetchProfileOnSuccess, ends the chain with an error, which
                        // CallbackObserver receives instead of a User.
                        return fetchProfileOnSuccess(response);
                    }
                })
                .map(new DataExtractor<User>())
                .compose(RxSchedulers.<User>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 请求成功时，用返回的sid请求用户个人信息；否则原样返回响应
     */
    private Single<BaseResponse> fetchProfileOnSuccess(BaseResponse response) throws Exception {
        // Any code other than 200 skips the profile request, so DataExtractor sees the login
        // response itself and handles it as it would any other.
        if (response.errorCode != 200) {
            return Single.just(response);
        }
        // With code 200 the data must be a User; any other type throws ClassCastException here,
        // and that reaches the callback as an error.
        RequestBody body = RequestBodyFactory.buildTokenRequestBody(((User) response.data).getSid());
        // The raw cast lets the profile request's Single be returned as Single<BaseResponse>, so
        // its element type is not checked at this point.
        return (Single) apiService.getProfile(body);
    }

    /**
     * Only the new number and the code go into the map; no current number or token is added here.
     */
    public void changePhone(String newTelephone, String verificationCode, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("newTelephone", newTelephone);
        map.put("verificationCode", verificationCode);
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(2000101, map);
        apiService.changePhone(requestBody)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void cancelAccount(String verificationCode, ResultCallback<Object> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("verificationCode", verificationCode);
        // The code is the only field, and it is sent under request id 0.
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.cancelAccount(requestBody)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }
}
