// Stand-in for WeChat pay (the WeChat open SDK behind WeChatHelper), a billing service that is not
// rebuilt: every payment answers unpaid. The answer goes out as the RxBus IntPair(1, -1) that
// JsBridge hands to the page's callback.
package com.welrerio.data.util;

import android.support.v7.app.AppCompatActivity;

import com.welrerio.data.bean.IntPair;
import com.welrerio.data.bean.PayInfo;

public class WeChatHelper {

    private static final WeChatHelper INSTANCE = new WeChatHelper();

    public static WeChatHelper getInstance() {
        return INSTANCE;
    }

    public void register(AppCompatActivity activity, String appId) {
    }

    public void pay(PayInfo payInfo) {
        IntPair result = new IntPair();
        result.first = 1;
        result.second = -1;
        RxBus.getInstance().post(result);
    }
}
