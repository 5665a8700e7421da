/*
 * Fetches version-update info from the server, registering the device first when no device ID is
 * stored locally. requestVersionUpdate checks UserInfo for a device ID. If it is empty, the call
 * chains saveDevice, which posts device and screen details and stores the returned ID through
 * cacheDeviceId, and then flatMaps into fetchVersion. Both branches run on
 * RxSchedulers.singleIoMain and report to the caller's callback through a CallbackObserver.
 * saveDevice returns an unsubscribed Single, so it sends nothing until someone subscribes.
 */
package com.welrerio.data.api;

import android.content.Context;

import com.welrerio.data.bean.ProjectBean;
import com.welrerio.data.bean.VersionInfo;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.DeviceInfo;
import com.welrerio.data.util.RequestBodyFactory;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.UserInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 应用版本更新服务。
 */
public class AppVersionService {

    /**
     * Injected API client shared by every request this class makes.
     */
    private final ApiService repository;

    @Inject
    public AppVersionService(ApiService repository) {
        this.repository = repository;
    }

    /**
     * 请求版本更新信息。
     */
    private io.reactivex.Single<VersionInfo> fetchVersion(String versionType, int versionCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("versionType", versionType);
        params.put("version", versionCode);
        // Sends 2000003 as the first buildRequestBody argument; saveDevice sends 0 for its own
        // endpoint.
        RequestBody body = RequestBodyFactory.buildRequestBody(2000003, params);
        // The returned Single is not subscribed here, so no request goes out until
        // requestVersionUpdate subscribes to it.
        return repository.getClientVersion(body).map(new DataExtractor());
    }

    /**
     * 请求版本更新信息。
     * 如果本地没有设备ID，会先上报设备信息再请求版本信息。
     *
     * @param context     上下文
     * @param versionType 版本类型
     * @param versionCode 当前版本号
     * @param callback    结果回调
     */
    public void requestVersionUpdate(Context context, String versionType, int versionCode,
                                     ResultCallback<VersionInfo> callback) {
        // With no stored ID, the version request waits on saveDevice through flatMap. If
        // saveDevice fails, the error reaches the callback and no version request is sent.
        if (StringUtils.isEmpty(UserInfo.getDeviceId())) {
            saveDevice(context, versionType)
                    .flatMap(deviceId ->
                            fetchVersionWithDeviceId(versionType, versionCode, deviceId))
                    .compose(RxSchedulers.singleIoMain())
                    .subscribe(new CallbackObserver<>(callback));
        } else {
            // A stored ID skips registration and goes straight to the version request.
            fetchVersion(versionType, versionCode)
                    .compose(RxSchedulers.singleIoMain())
                    .subscribe(new CallbackObserver<>(callback));
        }
    }

    /**
     * 设备信息上报完成后请求版本信息。
     */
    private io.reactivex.Single<VersionInfo> fetchVersionWithDeviceId(String versionType, int versionCode, String deviceId) throws Exception {
        return fetchVersion(versionType, versionCode);
    }

    /**
     * 上报设备信息并返回设备ID。
     *
     * @param context 上下文
     * @param appType 应用类型
     */
    public io.reactivex.Single<String> saveDevice(Context context, String appType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", appType);
        params.put("brand", DeviceInfo.getDeviceBrand());
        params.put("osVersion", DeviceInfo.getSystemVersion());
        params.put("width", DeviceInfo.getScreenWidth(context));
        params.put("height", DeviceInfo.getScreenHeight(context));

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        // The second map writes the returned ID into UserInfo as a side effect, so the ID is
        // stored before any downstream flatMap runs.
        return repository.saveDevice(body)
                .map(new DataExtractor<>())
                .map(projectBean -> cacheDeviceId((ProjectBean) projectBean));
    }

    /**
     * 缓存设备ID到本地存储。
     */
    private static String cacheDeviceId(ProjectBean projectBean) throws Exception {
        // Once a non-empty ID is stored, later requestVersionUpdate calls take the direct branch.
        UserInfo.setDeviceId(projectBean.getId());
        return projectBean.getId();
    }

}
