/*
 * Shows a consent dialog like the auth-permission one, with the same blue, non-underlined
 * bracketed title after a plain prefix. Here a tap anywhere on the content text opens the service
 * protocol page, and a cancel view closes the dialog. The agree button returns RESULT_OK only when
 * the checkbox is ticked. The checkbox recolors the button as it changes. Cancel, back or any
 * other exit leaves the default canceled result.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrerio.data.repository.HttpUrlManager;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AppUtils;

public class BankApplyPermissionToastActivity extends Activity {

    @BindView(R.id.cancel_view)
    View cancelView;
    @BindView(R.id.content_view)
    TextView contentView;

    @BindView(R.id.agree_view)
    TextView agreeView;
    @BindView(R.id.check_view)
    CheckBox checkBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_apply_permoission_toast_layout);
        ButterKnife.bind(this);
        // No movement method is installed on this text. The spans only style the title, and
        // opening the protocol is handled by the view-level click listener set on the next line.
        contentView.setText(buildAgreementText());
        contentView.setOnClickListener(this::openProtocol);
        cancelView.setOnClickListener(this::onCancelClick);

        checkBox.setOnCheckedChangeListener(this::updateAgreeColor);

    }

    /**
     * Opens the same SERVICE_PROTOCOL URL that the span is built with, in WebActivity.
     */
    private void openProtocol(View view) {
        AppUtils.startWebActivity(this, WebActivity.class, HttpUrlManager.getManager().SERVICE_PROTOCOL());
    }

    /**
     * Finishing without setResult leaves the result canceled, so the caller treats it as not
     * agreed.
     */
    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Grey when unchecked, the button text color when checked. The button stays clickable, so
     * onViewClick must still test the box.
     */
    private void updateAgreeColor(CompoundButton buttonView, boolean isChecked) {
        agreeView.setTextColor(getResources().getColor(isChecked ? R.color.btn_text_color : R.color.btn_grey));
    }

    @OnClick(R.id.agree_view)
    void onViewClick(View view) {
        // With the box unchecked, a toast asks the user to tick the terms and the dialog stays
        // open. Otherwise it returns RESULT_OK with no data and closes.
        if (view.getId() == R.id.agree_view) {
            if (!checkBox.isChecked()) {
                ToastHelper.showToast("请勾选上方服务条款");
                return;
            }
            setResult(RESULT_OK, null);
            finish();
        }
    }

    private SpannableStringBuilder buildAgreementText() {
        SpannableString clickableSpanStr = new SpannableString("《兴享惠信息授权服务条款》");
        clickableSpanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)),
                0, clickableSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickableSpanStr.setSpan(new ProtocolSpan(HttpUrlManager.getManager().SERVICE_PROTOCOL()),
                0, clickableSpanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder protocol = new SpannableStringBuilder();
        protocol.append("我已阅读并同意");
        protocol.append(clickableSpanStr);
        return protocol;
    }

    /**
     * Used here for how it is drawn: updateDrawState skips super and only removes the underline,
     * so the title keeps the ForegroundColorSpan color.
     */
    private class ProtocolSpan extends ClickableSpan {

        private String url;

        public ProtocolSpan(String url) {
            super();
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

}
