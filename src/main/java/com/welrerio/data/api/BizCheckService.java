/*
 * Requests a liveness-check token and then saves the check result through two ApiService
 * endpoints. getVerifyToken sends the business type, name and ID card number. saveBizCheck sends
 * the business type, the business ID and a flag for saving check data. Both map the response
 * through DataExtractor, run on RxSchedulers.singleIoMain and deliver a FaceVerifyBean through a
 * raw CallbackObserver.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.FaceVerifyBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.RequestBodyFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 阿里活体检测服务类。
 */
public class BizCheckService {

    private final ApiService repository;

    @Inject
    public BizCheckService(ApiService repository) {
        this.repository = repository;
    }

    /**
     * 获取阿里活体校验Token。
     *
     * @param bizType 业务类型
     * @param name    真实姓名
     * @param idCard  身份证号
     */
    public void getVerifyToken(String bizType, String name, String idCard, ResultCallback<FaceVerifyBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", bizType);
        params.put("name", name);
        // The name and ID card are sent as given; no format check happens here.
        params.put("idCard", idCard);

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        // CallbackObserver is raw-typed, so the FaceVerifyBean result type is not checked at
        // compile time.
        repository.getAliBodyToken(body)
                .map(new DataExtractor())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver(callback));
    }

    /**
     * 保存阿里活体校验结果。
     */
    public void saveBizCheck(String bizType, String businessId, boolean isSave,
                             ResultCallback<FaceVerifyBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("bizType", bizType);
        // The businessId argument is sent under the key bizId.
        params.put("bizId", businessId);
        // Sent as a boolean value, not as a string.
        params.put("isSaveCheckData", isSave);

        // Same scheduling and observer chain as getVerifyToken; the callback receives a
        // FaceVerifyBean.
        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        repository.checkAliBodyResult(body)
                .map(new DataExtractor())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver(callback));
    }

}
