/*
 * Formats a code field as the user types. Each change strips all spaces, regroups the digits in
 * fours and, if the result differs, writes it back and puts the cursor at the end.
 */
package com.welrerio.data.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 券码输入：每4位自动加一个空格，如 "1234 5678 9012"
 */
public class CodeTextWatcher implements TextWatcher {

    private final EditText editText;

    public CodeTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces are stripped before regrouping, so an edit in the middle reflows the whole text.
        // For example, "1234 56789" becomes "1234 5678 9".
        String formatted = InputUtils.insertSeparator(s.toString().replace(" ", ""), 4, " ");
        if (!formatted.equals(s.toString())) {
            // setText 会再次回调本方法，此时文本已是格式化后的，不会再改
            editText.setText(formatted);
            // The cursor always jumps to the end, even after an edit in the middle.
            InputUtils.moveCursorToEnd(editText);
        }
    }
}
