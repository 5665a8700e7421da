/*
 * Shows a privacy-consent dialog whose text holds two tappable links, each opening a web page, and
 * keeps the user's consent in a key-value store. onCreate inflates the layout, binds the views,
 * builds both link texts and gives them to the two TextViews. The agree button stores the flag and
 * returns RESULT_OK, but only when the checkbox is ticked. The decline button swaps the main panel
 * for a second panel explaining the refusal, and that panel's acknowledge button returns RESULT_OK
 * without storing anything. The back key does nothing, so only these buttons close the dialog.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrerio.data.util.PreferenceHelper;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.repository.HttpUrlManager;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AppUtils;

public class HomePrivacyToastActivity extends Activity {
    @BindView(R.id.toast_layout)
    View toastLayout;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.check_view)
    CheckBox checkBox;
    @BindView(R.id.back_toast_layout)
    View backToastLayout;
    @BindView(R.id.back_toast_view)
    TextView backToastView;

    private SpannableStringBuilder agreementText;
    private SpannableStringBuilder declineText;

    /**
     * Reads the consent flag under the same key that setPrivacyAccepted writes; the two keys must
     * change together, or consent that was already stored is no longer read.
     */
    public static boolean isPrivacyAccepted() {
        return PreferenceHelper.getKvStore().decodeBool("PRIVACY_KEY_13");
    }

    public void setPrivacyAccepted(boolean isAccept) {
        PreferenceHelper.getKvStore().encode("PRIVACY_KEY_13", isAccept);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_toast_layout);
        // Binding must happen before buildProtocolText and the setText calls below, because they
        // use the injected view fields.
        ButterKnife.bind(this);

        // Fills agreementText and declineText; it must run before the setText calls, which would
        // otherwise receive null.
        buildProtocolText();
        // LinkMovementMethod is what delivers touches to the ClickableSpan links; without it,
        // tapping the titles does nothing.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(agreementText);
        backToastView.setMovementMethod(LinkMovementMethod.getInstance());
        backToastView.setText(declineText);
    }

    @OnClick({R.id.agree_view, R.id.no_agree_view, R.id.know_view})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.agree_view:
                // The checkbox must be ticked, and this is the only path that writes the consent
                // flag.
                if (checkBox.isChecked()) {
                    setPrivacyAccepted(true);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastHelper.showToast("请同意并勾选上方协议政策");
                }
                break;
            // Decline only swaps the visible panel; the activity stays open and nothing is stored.
            case R.id.no_agree_view:
                backToastLayout.setVisibility(View.VISIBLE);
                toastLayout.setVisibility(View.GONE);
                break;
            // Acknowledge button on the decline panel: it returns RESULT_OK but leaves the consent
            // flag unwritten, so isPrivacyAccepted does not report acceptance from this path.
            case R.id.know_view:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * Each title gets a blue colour span and a link span over its full length. The same two
     * SpannableStrings are appended to both builders, so each panel shows both links, in a
     * different sentence order.
     */
    private void buildProtocolText() {
        SpannableString protocolString = new SpannableString("《兴享惠用户服务协议》");
        protocolString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)), 0, protocolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolString.setSpan(new ProtocolLinkSpan(HttpUrlManager.getManager().USER_PROTOCOL()), 0, protocolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privateString = new SpannableString("《兴享惠隐私政策》");
        privateString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue)), 0, privateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privateString.setSpan(new ProtocolLinkSpan(HttpUrlManager.getManager().PRIVATE_PROTOCOL()), 0, privateString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText = new SpannableStringBuilder();
        agreementText.append("我已阅读并同意").append(privateString).append("及").append(protocolString);

        declineText = new SpannableStringBuilder();
        declineText.append("由于你不同意").append(privateString).append("、").append(protocolString).append("，将退出APP");
    }

    /**
     * Left empty so the back key cannot dismiss the consent dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Link span that opens its URL in WebActivity when tapped.
     */
    private class ProtocolLinkSpan extends ClickableSpan {
        private String url;

        public ProtocolLinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View view) {
            AppUtils.startWebActivity(HomePrivacyToastActivity.this, WebActivity.class, this.url);
        }

        /**
         * Overrides without calling super, which drops ClickableSpan's default link colour and
         * underline; the colour shown comes from the ForegroundColorSpan set over the same range.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
