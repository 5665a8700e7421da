/*
 * Push SDK callbacks: each new client id is stored through UserInfo.setCid, replacing the earlier
 * one, and transmitted message payloads are logged as text.
 */
package com.welrerio.phone.service;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.welrerio.data.util.UserInfo;

/**
 * 个推消息接收：保存客户端id（登录时上报），透传消息写入日志
 */
public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        UserInfo.setCid(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // new String(bytes) decodes with the platform default charset, which is UTF-8 on Android.
        Log.i("GeTuiIntentService", new String(msg.getPayload()));
    }
}
