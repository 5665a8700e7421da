/*
 * Static helpers that show a short toast and read the screen width in pixels.
 */
package cn.com.sydadex.HLLivenessDetection.Tools;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示与屏幕尺寸工具类
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        // Using the application context keeps the toast from holding a reference to the Activity
        // that was passed in.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
