/*
 * Logs events prefixed with the channel stored by initAnalytics; the Context arguments are not
 * used. Before initAnalytics runs, or after it is given null, the prefix reads "[null]".
 */
package com.welrerio.phone.util;

import android.content.Context;
import android.util.Log;

/**
 * 统计埋点。统计平台是外部服务，这里只在应用内记录（日志）
 */
public class AnalyticsHelper {

    private static final String TAG = "Analytics";
    private static String channel;

    public static void initAnalytics(Context context, String channelName) {
        channel = channelName;
        Log.i(TAG, "init channel=" + channelName);
    }

    public static void recordEvent(Context context, String event) {
        Log.i(TAG, "[" + channel + "] " + event);
    }

    public static void recordEventWithValue(Context context, String event, String value) {
        Log.i(TAG, "[" + channel + "] " + event + "=" + value);
    }
}
