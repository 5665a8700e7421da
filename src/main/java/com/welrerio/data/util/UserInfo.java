/*
 * Static accessors for the signed-in user and for device values held in a key-value store. getUser
 * parses the stored user JSON once and caches it in a static field, and saveUser replaces both the
 * cache and the stored JSON. Every user getter goes through getUser, so it sees the cached object
 * rather than reading the store again. Device id, push client id, channel name and app type are
 * not cached: each is read from or written to the store under its own key, and an unset key gives
 * an empty string.
 */
package com.welrerio.data.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.welrerio.data.bean.User;
import com.welrerio.data.config.AppConstants;

import java.io.File;

/**
 * 当前会员及设备信息，保存在 MMKV 中（会员信息为 "user_bean" 下的 JSON）
 */
public class UserInfo {

    private static User user;

    /**
     * 当前会员；未登录时为一个空会员
     */
    public static synchronized User getUser() {
        // When nothing is stored, the "{}" default decodes to a User whose fields keep their
        // defaults; that object stays cached until saveUser replaces it.
        if (user == null) {
            user = JsonHelper.getGson().fromJson(PreferenceHelper.getKvStore().decodeString("user_bean", "{}"), User.class);
        }
        return user;
    }

    /**
     * Both methods are synchronized on the class, so a first load and a save can't interleave;
     * HomeActivity logs a user out by saving new User().
     */
    public static synchronized void saveUser(User newUser) {
        user = newUser;
        PreferenceHelper.getKvStore().encode("user_bean", JsonHelper.getGson().toJson(newUser));
    }

    /**
     * This getter and those below read the cached user, so their values change only after
     * saveUser.
     */
    public static String getToken() {
        return getUser().getSid();
    }

    public static String getUserId() {
        return getUser().getId();
    }

    public static String getPhone() {
        return getUser().getTelephone();
    }

    public static String getName() {
        return getUser().getName();
    }

    public static String getIdCard() {
        return getUser().getIcCard();
    }

    public static String getBankCard() {
        return getUser().getBankCard();
    }

    /**
     * 社保卡号
     */
    public static String getSafeCard() {
        return getUser().getSocialSecurityNo();
    }

    public static String getBankName() {
        return getUser().getBankName();
    }

    public static String getBankInfoId() {
        return getUser().getBankInfoId();
    }

    /**
     * 出生地（所属区域）的id
     */
    public static String getPid() {
        return getUser().getBirthAddressId();
    }

    public static String getBirthAddress() {
        return getUser().getBirthAddress();
    }

    /**
     * 是否已实名认证
     */
    public static boolean isCertified() {
        return getUser().isVerifiedStatus();
    }

    public static String getHeadImage() {
        return getUser().getHead_portrait();
    }

    /**
     * 上次活体认证的时间，0表示从未认证
     */
    public static long getVerifyTime() {
        return getUser().getVerifyTime();
    }

    /**
     * Unlike the user fields, this value is read from the store on every call.
     */
    public static String getDeviceId() {
        return PreferenceHelper.getKvStore().decodeString(AppConstants.DEVICE_ID_KEY, "");
    }

    public static void setDeviceId(String deviceId) {
        PreferenceHelper.getKvStore().encode(AppConstants.DEVICE_ID_KEY, deviceId);
    }

    /**
     * 推送的客户端id
     */
    public static String getCid() {
        return PreferenceHelper.getKvStore().decodeString("cid", "");
    }

    public static void setCid(String cid) {
        PreferenceHelper.getKvStore().encode("cid", cid);
    }

    public static String getChannelName() {
        return PreferenceHelper.getKvStore().decodeString("channel_name", "");
    }

    public static void setChannelName(String channelName) {
        PreferenceHelper.getKvStore().encode("channel_name", channelName);
    }

    public static String getAppType() {
        return PreferenceHelper.getKvStore().decodeString("app_type", "");
    }

    public static void setAppType(String appType) {
        PreferenceHelper.getKvStore().encode("app_type", appType);
    }

    /**
     * 系统版本（API level）
     */
    public static int getSystemType() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void openAppSettings(Activity activity) {
        // The "package:" URI carrying this app's own package name makes settings open on this
        // app's details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * 安装下载好的apk
     */
    public static void installApk(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FileUtil supplies the file URI, the read-grant flag lets the receiving installer open
        // it, and NEW_TASK starts it in its own task.
        intent.setDataAndType(FileUtil.getFileUri(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
