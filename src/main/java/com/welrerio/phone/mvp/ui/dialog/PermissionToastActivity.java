/*
 * Shows the message passed in the str extra and returns RESULT_OK when its single confirm button
 * is tapped. The back key is not overridden, so back finishes with the default RESULT_CANCELED.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welrerio.phone.R;

public class PermissionToastActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_toast_layout);
        TextView toastView = findViewById(R.id.toast_view);
        String msgStr = getIntent().getStringExtra("str");
        toastView.setText(msgStr);

        findViewById(R.id.agree_view).setOnClickListener(this::onAgreeClick);
    }

    private void onAgreeClick(View view) {
        setResult(RESULT_OK);
        finish();
    }
}
