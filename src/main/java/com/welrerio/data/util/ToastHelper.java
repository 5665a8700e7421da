/*
 * Lets any thread show a short toast by posting the call to a Handler bound to the main Looper.
 */
package com.welrerio.data.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.welrerio.data.BaseApplication;

/**
 * 在主线程弹出短提示
 */
public class ToastHelper {

    private static Handler handler;

    public static void initToast() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static void showToast(final String message) {
        // Calling initToast first is optional, because the handler is created lazily on the first
        // showToast.
        if (handler == null) {
            initToast();
        }
        handler.post(() -> Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show());
    }
}
