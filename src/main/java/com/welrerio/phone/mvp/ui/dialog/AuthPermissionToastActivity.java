/*
 * Shows a consent dialog made of agreement text, a checkbox and an agree button. The text ends in
 * a blue, non-underlined bracketed title that opens the service protocol page when tapped.
 * onCreate inflates the layout, binds the views with ButterKnife and builds the text. Checking the
 * box recolors the agree button, and pressing it returns RESULT_OK only when the box is checked.
 * Any other exit leaves Android's default canceled result for a caller that started this activity
 * for a result.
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
import android.text.method.LinkMovementMethod;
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

public class AuthPermissionToastActivity extends Activity {

    @BindView(R.id.content_view)
    TextView contentView;

    @BindView(R.id.agree_view)
    TextView agreeView;
    @BindView(R.id.check_view)
    CheckBox checkBox;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_permoission_toast_layout);
        ButterKnife.bind(this);
        // LinkMovementMethod is what passes taps on the text to the ClickableSpan; without it the
        // title would be drawn blue but would not respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(buildAgreementText());

        checkBox.setOnCheckedChangeListener(this::updateAgreeColor);

    }


    /**
     * Opens its URL in WebActivity when tapped. updateDrawState does not call super and only turns
     * off the underline, so the color comes from the ForegroundColorSpan laid over the same range.
     */
    private class ProtocolSpan extends ClickableSpan {

        private String url;

        public ProtocolSpan(String url) {
            super();
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            AppUtils.startWebActivity(AuthPermissionToastActivity.this, WebActivity.class, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }


    /**
     * Only the color changes: grey when unchecked, the normal button text color when checked. The
     * button stays clickable either way, so the checkbox test in onViewClick is what enforces
     * consent.
     */
    private void updateAgreeColor(CompoundButton buttonView, boolean isChecked) {
        agreeView.setTextColor(getResources().getColor(isChecked ? R.color.btn_text_color : R.color.btn_grey));
    }

    @OnClick(R.id.agree_view)
    void onViewClick(View view) {
        // The id check guards the shared handler the binding forwards clicks to. An unchecked box
        // shows a toast asking the user to tick the terms and keeps the dialog open.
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

}
