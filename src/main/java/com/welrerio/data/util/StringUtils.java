/*
 * Null-safe emptiness checks and masking of sensitive text.
 */
package com.welrerio.data.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * Keeps the first start and last suffix characters around four asterisks, e.g. ("13812345678",
     * 3, 4) gives "138****5678". Null or empty gives "****"; text shorter than max(start, suffix)
     * is returned unchanged.
     */
    public static String mask(String text, int start, int suffix) {
        if (isEmpty(text)) return "****";
        if (text.length() < Math.max(start, suffix)) return text;
        return text.substring(0, start) + "****" + text.substring(text.length() - suffix);
    }
}
