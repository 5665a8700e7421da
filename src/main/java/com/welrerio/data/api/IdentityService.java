/*
 * Handles real-name verification and related account calls. verifyIdentity and fetchBankInfo
 * return unsubscribed Singles mapped through DataExtractor, so the caller subscribes and schedules
 * them. uploadDeviceInfo and fetchLezhiLoginUrl instead subscribe at once on
 * RxSchedulers.singleIoMain. uploadDeviceInfo combines the caller's timestamp, the ID card stored
 * in UserInfo and values read through DeviceInfo.
 */
package com.welrerio.data.api;

import android.content.Context;

import com.welrerio.data.bean.ActiveInfo;
import com.welrerio.data.bean.BankInfoBean;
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

import okhttp3.RequestBody;

/**
 * 实名认证业务服务类。
 */
public class IdentityService {

    /**
     * Injected API client shared by all four calls.
     */
    private final ApiService repository;

    @Inject
    public IdentityService(ApiService repository) {
        this.repository = repository;
    }

    /**
     * 提交实名认证信息。
     *
     * @param realName     真实姓名
     * @param idCard       身份证号
     * @param socialSecurityNo 社保号
     * @param bankCard     银行账号
     * @param birthAddressId 出生地区ID
     */
    public io.reactivex.Single<Object> verifyIdentity(String realName, String idCard,
                                                 String socialSecurityNo, String bankCard,
                                                 String birthAddressId) {
        // Keys must stay exactly as written, since the map is sent as is. This method and
        // fetchBankInfo attach no scheduler or observer, so the caller decides threading and
        // subscription.
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCard", idCard);
        params.put("bankCard", bankCard);
        params.put("socialSecurityNo", socialSecurityNo);
        params.put("birthAddressId", birthAddressId);
        // The first argument to RequestBodyFactory.buildRequestBody differs per call (2000004 here, 0 for
        // uploadDeviceInfo and fetchLezhiLoginUrl). Keep it paired with this endpoint.
        RequestBody body = RequestBodyFactory.buildRequestBody(2000004, params);
        return repository.verifyMember(body).map(new DataExtractor());
    }

    /**
     * 获取银行信息。
     */
    public io.reactivex.Single<BankInfoBean> fetchBankInfo() {
        // Sends no parameters, with 2000117 as the first buildRequestBody argument for the
        // getBankInfo endpoint.
        RequestBody body = RequestBodyFactory.buildRequestBody(2000117, new HashMap<>());
        return repository.getBankInfo(body).map(new DataExtractor());
    }

    /**
     * 上传设备信息到服务器。
     */
    public void uploadDeviceInfo(Context context, long timestamp) {
        Map<String, Object> params = new HashMap<>();
        // The timestamp is sent under authorization_time exactly as passed; this method does not
        // read the clock itself.
        params.put("authorization_time", timestamp);
        // The ID card is taken from UserInfo, not from the caller, so it reflects whatever is
        // stored when the call is made.
        params.put("id_number", UserInfo.getIdCard());
        params.put("device_number", DeviceInfo.getDeviceNumber(context));
        params.put("imei", DeviceInfo.getImei(context));
        params.put("mac", DeviceInfo.getMacAddress(context));
        params.put("ip", DeviceInfo.getIpAddress());
        params.put("operator", DeviceInfo.getNetworkOperator(context));
        params.put("system_version", DeviceInfo.getSystemVersion());
        // The brand goes under unit_type here, while AppVersionService.saveDevice sends the same
        // DeviceInfo.getDeviceBrand value under brand.
        params.put("unit_type", DeviceInfo.getDeviceBrand());

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        // Subscribes immediately with null passed as the callback, so the method returns before
        // the upload completes and the caller has no callback for the result.
        repository.authGrpcByApp(body)
                .map(new DataExtractor())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver(null));
    }

    /**
     * 获取登录配置。
     */
    public void fetchLezhiLoginUrl(ResultCallback<ActiveInfo> callback) {
        RequestBody body = RequestBodyFactory.buildRequestBody(0, new HashMap<>());
        // Sends an empty map; the ActiveInfo result reaches the callback through a raw-typed
        // CallbackObserver.
        repository.getLezhiLoginUrl(body)
                .map(new DataExtractor())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver(callback));
    }

}
