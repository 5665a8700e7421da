/*
 * Encodes bytes as Base64 text using Android's DEFAULT flags, so the output is line-wrapped.
 */
package com.welrerio.data.util;

import android.util.Base64;

/**
 * Base64 编码（每76个字符换行）
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
