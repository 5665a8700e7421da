/*
 * Prompt with two actions and views found without ButterKnife. Close only finishes. The
 * authentication button starts AuthenticationActivity through AppUtils and then finishes, so this
 * prompt is not left on the back stack behind the new screen.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.authentication.AuthenticationActivity;
import com.welrerio.phone.util.AppUtils;

public class AuthenticationToastActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.authentication_toast_layout);

        findViewById(R.id.close_view).setOnClickListener(this::onCloseClick);
        findViewById(R.id.authentication_view).setOnClickListener(this::openAuthentication);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void openAuthentication(View view) {
        // The clicked view's context is this activity.
        AppUtils.startActivity(view.getContext(), AuthenticationActivity.class);
        finish();
    }
}
