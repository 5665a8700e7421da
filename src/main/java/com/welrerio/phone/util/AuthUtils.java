/*
 * Reads sign-in and identity state from UserInfo and turns it into yes/no gates. The is* methods
 * only read state. Each check* method returns true when its condition holds; otherwise it opens
 * the matching screen through AppUtils and returns false, so a caller can stop with `if
 * (!checkX(context)) return;`. checkRealNameAuth runs checkLogin first, so a signed-out user gets
 * the login page rather than the certification prompt.
 */
package com.welrerio.phone.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.mvp.ui.dialog.AuthenticationToastActivity;
import com.welrerio.phone.mvp.ui.dialog.PeopleVerifyToastActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectBirthAddressToastActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;

/**
 * 登录、实名、户籍地址、活体认证有效期的检查；check* 不满足时打开对应页面并返回 false
 */
public class AuthUtils {

    /**
     * Milliseconds in one day: 24*60*60*1000 = 86,400,000. The L suffix makes the product a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static boolean isLoggedIn() {
        // A null token also counts as signed out, since TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(UserInfo.getToken());
    }

    public static boolean isRealNameVerified() {
        return UserInfo.isCertified();
    }

    public static boolean isBirthAddressSet() {
        return !TextUtils.isEmpty(UserInfo.getBirthAddress());
    }

    /**
     * 代理人可以核销优惠券
     */
    public static boolean canCheckCoupon() {
        return UserInfo.getUser().isAgent();
    }

    /**
     * 未登录时打开登录页
     */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn()) return true;
        AppUtils.startActivity(context, LoginActivity.class);
        return false;
    }

    /**
     * 需先登录；未实名时提示去实名认证
     */
    public static boolean checkRealNameAuth(Context context) {
        if (!checkLogin(context)) return false;
        if (isRealNameVerified()) return true;
        AppUtils.startActivity(context, AuthenticationToastActivity.class);
        return false;
    }

    /**
     * 未设置户籍地址时提示去完善
     */
    public static boolean checkBirthAddress(Context context) {
        if (isBirthAddressSet()) return true;
        AppUtils.startActivity(context, SelectBirthAddressToastActivity.class);
        return false;
    }

    /**
     * 活体认证在 validityDay 天内有效；从未认证或已过期时提示重新认证
     */
    public static boolean checkValidity(Context context, int validityDay) {
        long verifyTime = UserInfo.getVerifyTime();
        // A verifyTime of 0 or less means never verified. validityDay * DAY is long arithmetic
        // because DAY is long: 30 days gives 2,592,000,000 ms, which is past the int range. A
        // check exactly validityDay days old has expired, since the test is strictly less-than.
        if (verifyTime > 0 && System.currentTimeMillis() - verifyTime < validityDay * DAY) return true;
        Bundle bundle = new Bundle();
        bundle.putInt("validityDay", validityDay);
        // canCancel and validityDay are handed to the prompt screen so it can be dismissed and can
        // state the period.
        bundle.putBoolean("canCancel", true);
        AppUtils.startActivityWithBundle(context, PeopleVerifyToastActivity.class, bundle);
        return false;
    }
}
