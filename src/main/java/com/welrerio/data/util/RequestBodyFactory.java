/*
 * Builds OkHttp JSON request bodies from parameter maps, adding shared fields (token, device id,
 * version name, app type and system type) taken from UserInfo before serialising with the shared
 * Gson.
 */
package com.welrerio.data.util;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyFactory {

    /**
     * This writes into the caller's map, so a map passed to buildParamsRequestBody is changed and
     * any of its own values under these keys are overwritten.
     */
    private static void addCommonParams(Map<String,Object> map){
        map.put("token", UserInfo.getToken());
        map.put("deviceId",UserInfo.getDeviceId());
        map.put("versionName","1.4.5");
        map.put("androidType", UserInfo.getAppType());
        map.put("systemType",String.valueOf(UserInfo.getSystemType()));
    }

    private static String toCommonJson(Map<String, Object> map) {
        addCommonParams(map);
        return JsonHelper.getGson().toJson(map);
    }

    /**
     * oper does not affect the result; the body depends only on the map.
     */
    public static RequestBody buildRequestBody(int oper, Map<String, Object> map){

        return buildParamsRequestBody(map);

    }

    public static RequestBody buildParamsRequestBody(Map<String,Object> map){
        String json = toCommonJson(map);
       return RequestBody.create(MediaType.parse("application/json"), json);
    }

    public static RequestBody buildTokenRequestBody(String token){
        Map<String,Object> map = new HashMap<>();

        addCommonParams(map);
        // The token is put after the common fields, so the given token replaces the one from
        // UserInfo.
        map.put("token",token);

        String json = JsonHelper.getGson().toJson(map);
        return RequestBody.create(MediaType.parse("application/json"),json);

    }
}
