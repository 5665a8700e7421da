/*
 * Asks the user to complete live identity verification, in either a dismissible or a forced mode
 * chosen by the canCancel extra. The dismissible mode shows a back button and simply launches the
 * verify screen, staying open behind it. The forced mode hides the back button, ignores the back
 * key and launches verification for a result. It finishes with RESULT_OK only when that result is
 * OK.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.verify.VerifyPeopleActivity;
import com.welrerio.phone.util.AppUtils;

/**
 * 个人实人验证弹框
 */
public class PeopleVerifyToastActivity extends Activity {
    private boolean canCancel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.people_verify_toast_layout);
        // validityDay defaults to 90 and appears in the text only when an earlier verification
        // time exists; for example, passing 30 gives a message saying more than 30 days have
        // passed.
        int days = getIntent().getIntExtra("validityDay", 90);
        canCancel = getIntent().getBooleanExtra("canCancel", true);

        long verifyTime = UserInfo.getVerifyTime();
        TextView toastView = findViewById(R.id.toast_view);
        // A stored verify time of 0 means no earlier verification, so the day count is left out.
        if (canCancel) {
            toastView.setText(verifyTime == 0 ? "根据政府相关规定，完成活体认证才能申请补贴，请确保是本人操作。" :
                    "您已超过" + days + "天没有进行活体认证了" + "根据政府相关规定，完成活体认证才能申请补贴，请确保是本人操作。");
        } else {
            toastView.setText(" 亲爱的" + UserInfo.getName() + "，您的的生存认证即将到期，为了不影响您的补助申请，请重新进行认证。");
        }

        View backView = findViewById(R.id.back_view);
        backView.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        backView.setOnClickListener(this::onBackClick);
        findViewById(R.id.verify_View).setOnClickListener(this::onVerifyClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onVerifyClick(View view) {
        if (canCancel) AppUtils.startActivity(PeopleVerifyToastActivity.this, VerifyPeopleActivity.class);
        else startActivityForResult(new Intent(PeopleVerifyToastActivity.this, VerifyPeopleActivity.class),
                10086);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the forced-mode request code is handled; if verification does not return OK, this
        // dialog stays open.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (canCancel) super.onBackPressed();
    }
}
