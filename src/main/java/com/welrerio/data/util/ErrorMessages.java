/*
 * Code 0 maps to a system-error message; every other code maps to a generic load-failure message.
 */
package com.welrerio.data.util;

public class ErrorMessages {
    public static String getErrorMessage(int code) {
        if (0 == code) {
            return "系统错误,请重试!";
        } else {
            return "加载失败,请稍后重试";
        }
    }
}
