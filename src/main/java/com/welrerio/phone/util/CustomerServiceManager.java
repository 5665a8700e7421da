/*
 * Gives the app one shared customer-service entry point. openCustomerService opens
 * CallServiceActivity whatever title is passed, and updateUserInfo does nothing.
 */
package com.welrerio.phone.util;

import android.content.Context;

import com.welrerio.phone.mvp.ui.dialog.CallServiceActivity;

/**
 * 客服入口。没有在线客服 SDK，打开客服电话页（CallServiceActivity）
 */
public class CustomerServiceManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final CustomerServiceManager INSTANCE = new CustomerServiceManager();

    public static CustomerServiceManager getInstance() {
        return INSTANCE;
    }

    /**
     * title 为客服会话的标题；电话客服页不显示标题
     */
    public void openCustomerService(Context context, String title) {
        AppUtils.startActivity(context, CallServiceActivity.class);
    }

    /**
     * 在线客服会话需要同步用户资料；电话客服没有会话，无需同步
     */
    public void updateUserInfo() {
    }
}
