/*
 * Navigation and sizing helpers. Every start method ends in startActivityWithBundle, which builds
 * an explicit Intent, adds any extras, and adds NEW_TASK when the context is not an Activity. The
 * link helpers open a page only when the URL they check is non-empty and otherwise do nothing.
 * Size helpers read resources through the application context.
 */
package com.welrerio.phone.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welrerio.data.BaseApplication;
import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.BankChannel;
import com.welrerio.phone.mvp.ui.bank.BankFunctionActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.mvp.ui.web.WebBankActivity;

/**
 * 页面跳转、尺寸等常用方法
 */
public class AppUtils {

    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }

    public static void startActivity(Context context, Class<?> clazz) {
        startActivityWithBundle(context, clazz, null);
    }

    /**
     * bundle 可为 null
     */
    public static void startActivityWithBundle(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) intent.putExtras(bundle);
        // 非 Activity 的 context 需要新任务栈
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The next activity is started before this one is finished.
     */
    public static void startActivityAndFinish(Activity activity, Class<?> clazz) {
        startActivity(activity, clazz);
        activity.finish();
    }

    /**
     * 打开网页，地址放在 "url" 中（WebActivity 读取）
     */
    public static void startWebActivity(Context context, Class<?> clazz, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        startActivityWithBundle(context, clazz, bundle);
    }

    /**
     * 广告的链接，没有链接时不跳转
     */
    public static void openWebLink(Context context, AdvInfo advInfo) {
        if (advInfo != null && !TextUtils.isEmpty(advInfo.getLinkUrl())) {
            startWebActivity(context, WebActivity.class, advInfo.getLinkUrl());
        }
    }

    /**
     * 轮播图、资讯的链接
     */
    public static void openBannerLink(Context context, AddressItem item) {
        if (item != null && !TextUtils.isEmpty(item.getReLink())) {
            startWebActivity(context, WebActivity.class, item.getReLink());
        }
    }

    /**
     * 银行渠道：有 jumpKey 的打开该类产品列表，否则打开银行网页（可申请的显示办理按钮）
     */
    public static void openBankLink(Context context, BankChannel channel) {
        // jumpKey is checked before linkUrl, so a channel with both opens BankFunctionActivity,
        // and one with neither opens nothing; both targets receive the channel under "model".
        if (channel == null) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", channel);
        if (!TextUtils.isEmpty(channel.getJumpKey())) {
            startActivityWithBundle(context, BankFunctionActivity.class, bundle);
        } else if (!TextUtils.isEmpty(channel.getLinkUrl())) {
            bundle.putString("url", channel.getLinkUrl());
            startActivityWithBundle(context, WebBankActivity.class, bundle);
        }
    }

    public static float getDimension(int dimenRes) {
        return getAppContext().getResources().getDimension(dimenRes);
    }

    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5+0.5=28 px rather than 27.
        return (int) (dp * getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name; an id of 0 means it wasn't
        // found, and then the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
