/*
 * Mirrors the text typed into an EditText onto four TextViews, one character each. After every
 * change it passes the full text, and whether it is empty, to the listener. The layout itself is
 * the text watcher: it stops watching on detach and starts again on attach.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.data.util.InputUtils;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;

public class LoginPassWordLayout extends RelativeLayout implements TextWatcher {

    private TextView digitView1, digitView2, digitView3, digitView4;
    private EditText editView;

    /**
     * Optional; afterTextChanged skips it when it is null.
     */
    private InputInfoListener inputListener;

    public interface InputInfoListener {
        void inputInfo(String input, boolean isEmpty);
    }

    public LoginPassWordLayout(Context context) {
        this(context, null);
    }

    public LoginPassWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginPassWordLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_login_pass_word, this);

        editView = findViewById(R.id.edit_view);
        digitView1 = findViewById(R.id.text_view_1);
        digitView2 = findViewById(R.id.text_view_2);
        digitView3 = findViewById(R.id.text_view_3);
        digitView4 = findViewById(R.id.text_view_4);

        editView.addTextChangedListener(this);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Reads the whole text from the EditText again rather than using the Editable. Only the first
     * four characters are shown, but the listener gets the full text however long it is. Example:
     * with "12" typed, the views show "1", "2", "" and "".
     */
    @Override
    public void afterTextChanged(Editable s) {
        String input = getText();
        digitView1.setText(charAt(input, 0));
        digitView2.setText(charAt(input, 1));
        digitView3.setText(charAt(input, 2));
        digitView4.setText(charAt(input, 3));

        if(inputListener != null) {
            inputListener.inputInfo(input, StringUtils.isEmpty(input));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added again after a detach; removed first so the one init added is not added twice.
        editView.removeTextChangedListener(this);
        editView.addTextChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editView.removeTextChangedListener(this);
    }

    /**
     * The focus request is delayed through InputUtils.
     */
    public void getFocus() {
        InputUtils.requestFocusDelayed(editView);
    }

    /**
     * Returns the single character at i as a string, or an empty string when the text is too
     * short, so input under four characters clears the remaining views. Example: "735" with i = 3
     * gives "".
     */
    private String charAt(String p, int i) {
        if(p.length() > i) {
            return p.substring(i, i + 1);
        }
        return "";
    }

    public String getText() {
        return editView.getText().toString();
    }

    public void setListener(InputInfoListener inputListener) {
        this.inputListener = inputListener;
    }
}
