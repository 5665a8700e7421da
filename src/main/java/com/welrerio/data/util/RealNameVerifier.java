/*
 * Lazily created singleton around RPSDK's real-name verification. The constructor initializes the
 * SDK with the application and creates a main-looper Handler. startVerify stores one callback and
 * starts native verification; the SDK result is posted to the main thread, where dispatchResult
 * calls onSuccess on AUDIT_PASS and onFailure with a message otherwise. It then clears the
 * callback so it fires at most once. A second startVerify before a result replaces the first
 * callback, which then never hears back.
 */
package com.welrerio.data.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.security.rp.RPSDK;
import com.welrerio.data.BaseApplication;

public class RealNameVerifier {

    public interface VerifyCallback {
        void onFailure(String resultMsg);
        void onSuccess();
    }

    /**
     * volatile lets double-checked locking in getInstance publish a fully constructed instance.
     */
    private volatile static RealNameVerifier instance;
    private RealNameVerifier() {
        RPSDK.initialize(BaseApplication.getInstance());
        handler = new Handler(Looper.getMainLooper());
    }

    public static RealNameVerifier getInstance() {
        if (instance == null) {
            synchronized (RealNameVerifier.class) {
                if (instance == null) {
                    instance = new RealNameVerifier();
                }
            }
        }
        return instance;
    }

    /**
     * Main-looper handler, so callbacks run on the UI thread whatever thread the SDK reports on.
     */
    private Handler handler;
    private VerifyCallback callback;


    public void startVerify(String certToken, VerifyCallback callback) {
        this.callback = callback;
        RPSDK.startVerifyByNative(certToken, BaseApplication.getInstance(), this::onVerifyFinished);
    }

    private void onVerifyFinished(RPSDK.AUDIT audit, String code) {
        handler.post(() -> dispatchResult(audit, code));
    }

    /**
     * Every outcome other than AUDIT_PASS, including the SDK's other states, is reported as a
     * failure.
     */
    private void dispatchResult(RPSDK.AUDIT audit, String code) {
        if (audit == RPSDK.AUDIT.AUDIT_PASS) {
            if (callback != null) {
                callback.onSuccess();
                callback = null;
            }
        } else {
            if (callback != null) {
                callback.onFailure(getResultMessage(code));
                callback = null;
            }
        }
    }

    /**
     * 根据错误码返回错误信息
     * @param code 错误码
     * @return 错误信息
     */
    public String getResultMessage(String code) {
        String msg;
        // A switch on a String throws NullPointerException for a null code. Each known code maps
        // to a reason, and unknown codes get a generic rejection. The code is always appended,
        // e.g. "3001" ends with "(3001)" and an unknown "9999" ends with "(9999)".
        switch (code) {
            case "1":
                msg = "认证通过。";
                break;
            case "-1":
                msg = "未完成认证，原因：用户在认证过程中，主动退出。";
                break;
            case "3001":
                msg = "未完成认证，原因：认证token无效或已过期。";
                break;
            case "3101":
                msg = "未完成认证，原因：用户姓名身份证实名校验不匹配。";
                break;
            case "3102":
                msg = "未完成认证，原因：实名校验身份证号不存在。";
                break;
            case "3103":
                msg = "未完成认证，原因：实名校验身份证号不合法。";
                break;
            case "3104":
                msg = "未完成认证，原因：认证已通过，重复提交。";
                break;
            case "3204":
            case "3206":
                msg = "未完成认证，原因：非本人操作。";
                break;
            case "3208":
                msg = "未完成认证，原因：公安网无底照。";
                break;
            default:
                msg = "认证不通过";
                break;
        }
        return msg + "(" + code + ")";
    }


}
