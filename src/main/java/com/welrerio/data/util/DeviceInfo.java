/*
 * Static getters for device details: brand, OS version, screen size, ANDROID_ID, IMEI, operator
 * name, MAC address and IPv4 address. The string getters that query the system turn a null into
 * "", and the IMEI, MAC and IP lookups also turn exceptions into "".
 */
package com.welrerio.data.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息；读不到的值返回空串
 */
public class DeviceInfo {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Uses the display metrics of the context's resources, in pixels, so the values follow the
     * current orientation.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 设备编号（ANDROID_ID）
     */
    public static String getDeviceNumber(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is returned as "", never null.
        return id == null ? "" : id;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null TelephonyManager or a null device id both end as "".
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // 没有READ_PHONE_STATE权限，或系统不再提供
            return "";
        }
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Unlike getImei, this call is not wrapped in try, so an exception here reaches the
        // caller.
        String operator = manager == null ? null : manager.getNetworkOperatorName();
        return operator == null ? "" : operator;
    }

    /**
     * 第一个有硬件地址的网卡的MAC地址
     */
    public static String getMacAddress(Context context) {
        try {
            // Interfaces are checked in the order the enumeration gives, and the first with a
            // non-empty hardware address wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    // Each byte is written as two uppercase hex digits, separated by colons. For
                    // example, bytes 0x0A and -1 give "0A:FF", because %02X treats a negative byte
                    // as unsigned.
                    builder.append(builder.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // Any failure, including during the listing itself, falls through to "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 本机的第一个非回环IPv4地址
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first address that is both non-loopback and IPv4. IPv6 addresses
                    // are skipped even when they are the only ones.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
