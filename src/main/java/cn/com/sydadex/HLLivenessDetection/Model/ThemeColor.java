/*
 * Keeps one process-wide theme color as a static Integer. setThemeColor parses a color string and
 * falls back to the built-in default when the string is null, empty or fails Color.parseColor.
 */
package cn.com.sydadex.HLLivenessDetection.Model;

import android.graphics.Color;

/**
 * 配置颜色相关数据对象
 */
public class ThemeColor {

    private static Integer themeColor = Color.parseColor("#2aaeeb");

    public static Integer getThemeColor() {

        return themeColor;
    }

    public static void setThemeColor(String colorStr) {

        Integer defaultColor = Color.parseColor("#2aaeeb");
        if (null != colorStr && colorStr.length() > 0) {
            try {
                defaultColor = Color.parseColor(colorStr);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The assignment always runs, so an invalid string resets any earlier custom color rather
        // than keeping it.
        themeColor = defaultColor;
    }
}
