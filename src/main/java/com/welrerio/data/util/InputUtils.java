/*
 * Helpers for screen brightness and text input. They cover: full or system brightness on the
 * activity's window; inserting a separator every N characters; moving the cursor to the end; and
 * focusing a field with the soft keyboard after a short delay.
 */
package com.welrerio.data.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框与屏幕亮度的小工具
 */
public class InputUtils {

    /**
     * 屏幕调到最亮（便于扫码）
     */
    public static void brightenScreen(Activity activity) {
        // The override applies only to this activity's window, not to the system setting.
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    /**
     * 恢复系统亮度
     */
    public static void restoreBrightness(Activity activity) {
        // BRIGHTNESS_OVERRIDE_NONE drops the override, so the window follows the user's system
        // brightness again.
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setBrightness(Activity activity, float brightness) {
        // The attributes are read, changed and then set again, because changing them takes effect
        // only through setAttributes.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    /**
     * 每 every 个字符插入一个分隔符，如 ("123456789012", 4, " ") -> "1234 5678 9012"
     */
    public static String insertSeparator(String text, int every, String separator) {
        // A null or empty text gives "".
        if (StringUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // every must be positive; 0 throws ArithmeticException at i=1. For "123456789" with
            // every=4, separators go in before i=4 and i=8, giving "1234 5678 9".
            if (i > 0 && i % every == 0) {
                builder.append(separator);
            }
            builder.append(text.charAt(i));
        }
        return builder.toString();
    }

    public static void moveCursorToEnd(EditText editText) {
        // Places the cursor after the last character of the current text.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 稍后让输入框获得焦点并弹出键盘
     */
    public static void requestFocusDelayed(final EditText editText) {
        // Runs 200 ms later on the view's UI thread. requestFocus comes before showSoftInput,
        // because the keyboard needs a focused view.
        editText.postDelayed(() -> {
            editText.requestFocus();
            InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }
}
