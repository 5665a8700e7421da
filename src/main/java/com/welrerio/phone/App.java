/*
 * Sets up third-party SDKs from a context: the install channel read by Walle, or "dev" when
 * StringUtils finds it empty, is stored in UserInfo with app type "1" and passed to analytics,
 * then Getui push and its intent service are started and toasts are prepared.
 */
package com.welrerio.phone;

import android.content.Context;
import android.util.Log;

import com.welrerio.data.BaseApplication;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.service.GTPushService;
import com.welrerio.phone.service.GeTuiIntentService;
import com.welrerio.phone.util.AnalyticsHelper;
import com.igexin.sdk.PushManager;
import com.meituan.android.walle.WalleChannelReader;

public class App extends BaseApplication {


    /**
     * 初始化第三方sdk
     */
    public static void initSdks(Context context) {
        String channel = WalleChannelReader.getChannel(context.getApplicationContext());
        if (StringUtils.isEmpty(channel)) channel = "dev";
        UserInfo.setChannelName(channel);
        UserInfo.setAppType("1");
        Log.v("channel_name", "AppUtils.getChannelName() = " + UserInfo.getChannelName());
        // Each SDK gets the application context, so a passed-in Activity is not retained by them.
        AnalyticsHelper.initAnalytics(context.getApplicationContext(), channel);
        PushManager.getInstance().initialize(context.getApplicationContext(), GTPushService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), GeTuiIntentService.class);
        ToastHelper.initToast();
    }
}
