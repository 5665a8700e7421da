/*
 * Wraps EsscSDK as a process-wide singleton. The constructor configures the SDK once with the
 * application and registers a download listener. start opens the SDK page at Biap's main URL plus
 * the caller's parameters, and close releases the held context and shuts the SDK down. Two SDK
 * callbacks feed one ResultListener: result JSON is parsed into EsscResultBean for onResult, and
 * download events are wrapped in EsscEvent for onEvent. The listener is shared state that each
 * start call replaces, so only the latest caller gets callbacks.
 */
package com.beltetia.credit_ab.essclibrary;

import android.app.Application;
import android.content.Context;
import android.webkit.DownloadListener;

import com.alibaba.fastjson.JSON;
import com.beltetia.credit_ab.essclibrary.bean.EsscEvent;
import com.beltetia.credit_ab.essclibrary.bean.EsscResultBean;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

import java.lang.ref.SoftReference;

public class EsscSdkManager {
    private volatile static EsscSdkManager instance;
    private SoftReference<Context> contextRef;
    private ResultListener listener;
    // 回调广播
    private ESSCCallBack sdkCallback = this::handleResultJson;
    // 签约接口广播回来的信息
    private DownloadListener downloadListener = this::handleSignEvent;

    /**
     * Double-checked locking on the volatile field. The application argument is used only by the
     * first call; later calls return the existing instance and ignore it.
     */
    public static EsscSdkManager getInstance(Application application) {
        if (instance == null) {
            synchronized (EsscSdkManager.class) {
                if (instance == null) {
                    instance = new EsscSdkManager(application);
                }
            }
        }
        return instance;
    }

    /**
     * Runs once per process, so the colours and the download listener set here apply to every
     * later start call.
     */
    private EsscSdkManager(Application application) {
        // 初始化
        EsscSDK.init(application, "release".equals("release") ? "https://ssc.mohrss.gov.cn" : "https://test-ssc.mohrss.gov.cn");
        // 设置标题背景颜色
        EsscSDK.getInstance().setTitleColor("#ffffff", false);
        // 设置标题字体颜色
        EsscSDK.getInstance().setTextColor("#000000");
        // 设置返回键图标颜色
        EsscSDK.getInstance().setBackIconColor("#000000");
        // 设置监听，广播回来数据
        EsscSDK.getInstance().setWebViewDownLoadListener(downloadListener);
    }

    public void start(Context context, String judgeSigningParams, ResultListener listener) {
        this.listener = listener;
        // The parameters are appended after a literal '?', so judgeSigningParams must be a query
        // string without its own '?', e.g. "a=1&b=2" gives mainUrl?a=1&b=2.
        EsscSDK.getInstance().startSdk(context, Biap.getInstance().getMainUrl() + "?" + judgeSigningParams, sdkCallback);
        // Clears any earlier context before storing the new one; the SoftReference lets the
        // context be reclaimed under memory pressure.
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        contextRef = new SoftReference<>(context);
    }

    public void close() {
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        EsscSDK.getInstance().closeSDK();
    }

    public interface ResultListener {
        void onEvent(EsscEvent eventBean);

        void onResult(EsscResultBean result);
    }

    /**
     * A parse failure is caught and printed, so malformed JSON produces no callback. A null parse
     * result is also skipped.
     */
    private void handleResultJson(String json) {
        try {
            EsscResultBean result = JSON.parseObject(json, EsscResultBean.class);
            if (listener != null && result != null) {
                listener.onResult(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 电签返回信息 event
    private void handleSignEvent(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Passes the five download-listener arguments through unchanged. Nothing is delivered
        // until start has set a listener.
        try {
            EsscEvent eventBean = new EsscEvent(url, userAgent, contentDisposition, mimeType, contentLength);
            if (listener != null) {
                listener.onEvent(eventBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
