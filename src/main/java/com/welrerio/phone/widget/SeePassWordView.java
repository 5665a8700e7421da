/*
 * Shows an eye icon that switches a TextView between a masked string and a plain string. bind
 * attaches the target text view and both strings and applies the current state, which starts
 * masked. After that, a click on either the icon or the text flips passwordVisible and rewrites
 * both the text and the icon. Clicks before bind do nothing, because targetView is still null.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;

public class SeePassWordView extends AppCompatImageView implements View.OnClickListener {

    private boolean passwordVisible;
    private TextView targetView;
    private String plainText;
    private String hiddenText;

    public SeePassWordView(Context context) {
        super(context);
        passwordVisible = false;
        bindListeners();
    }

    public SeePassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        passwordVisible = false;
        bindListeners();
    }

    public SeePassWordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        passwordVisible = false;
        bindListeners();
    }

    private void bindListeners()    {
        setOnClickListener(this);
    }

    public void bind(TextView textView, String hiddenString, String plainText) {
        this.targetView = textView;
        this.hiddenText = hiddenString;
        this.plainText = plainText;
        // Applies the current state, so rebinding while the plain text is showing shows the new
        // plain text at once.
        updateView();
        // The text view gets the same listener, so tapping the text toggles like tapping the icon;
        // it replaces any click listener the text view already had.
        textView.setOnClickListener(this);
    }

    /**
     * An empty plain or hidden string is shown as empty text.
     */
    private void updateView()   {
        if (passwordVisible) {
            targetView.setText(StringUtils.isEmpty(plainText) ? "" : plainText);
            setImageResource(R.mipmap.login_see);
        } else {
            targetView.setText(StringUtils.isEmpty(hiddenText) ? "" : hiddenText);
            setImageResource(R.mipmap.login_hide);
        }
    }

    @Override
    public void onClick(View v) {
        if (targetView != null) {
            passwordVisible = !passwordVisible;
            updateView();
        }
    }
}
