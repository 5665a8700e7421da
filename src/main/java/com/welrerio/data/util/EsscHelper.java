/*
 * Links the electronic social security card flow to EsscSdkManager. startEssc launches the SDK,
 * opens event URLs with the system viewer, and stores each result as JSON per user id.
 * loadCachedResult reads that stored JSON back, or builds a result from the user's own data when
 * none is stored.
 */
package com.welrerio.data.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.beltetia.credit_ab.essclibrary.EsscSdkManager;
import com.beltetia.credit_ab.essclibrary.bean.EsscEvent;
import com.beltetia.credit_ab.essclibrary.bean.EsscResultBean;

/**
 * 电子社保卡：网页入口（WebJsBridge.toEsscSdk）与 EsscSdkManager 之间的桥
 */
public class EsscHelper {

    /**
     * The user id is appended to this prefix, so each user has a separate stored result.
     */
    private static final String KEY_RESULT = "essc_result_";

    /**
     * 当前用户上次签约的结果；还没有时用用户自己的身份证号、姓名和户籍地区
     */
    public static EsscResultBean loadCachedResult() {
        String json = PreferenceHelper.getKvStore().decodeString(KEY_RESULT + UserInfo.getUserId(), null);
        // An empty or missing string skips parsing and falls through to the default below.
        EsscResultBean result = StringUtils.isEmpty(json) ? null : JSON.parseObject(json, EsscResultBean.class);
        if (result == null) {
            result = new EsscResultBean();
            result.aac002 = UserInfo.getIdCard();
            result.aac003 = UserInfo.getName();
            result.aab301 = UserInfo.getPid();
        }
        return result;
    }

    /**
     * 打开电子社保卡；SDK 的结果留给下次使用，页面要下载的文件交给系统打开
     */
    public static void startEssc(final Activity activity, String judgeSigningParams) {
        // The SDK instance comes from the application context, while the activity is used for
        // starting activities.
        EsscSdkManager.getInstance(activity.getApplication()).start(activity, judgeSigningParams, new EsscSdkManager.ResultListener() {
            @Override
            public void onEvent(EsscEvent eventBean) {
                // eventBean.url is parsed as given and opened with ACTION_VIEW; the system picks
                // the app that handles it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(eventBean.url)));
            }

            @Override
            public void onResult(EsscResultBean result) {
                // Stored under the same per-user key that loadCachedResult reads, so the next call
                // returns this result.
                PreferenceHelper.getKvStore().encode(KEY_RESULT + UserInfo.getUserId(), JSON.toJSONString(result));
            }
        });
    }
}
