/*
 * Dialog that shows a fixed service number. Cancel only finishes. Call opens the dialer with the
 * number filled in and then finishes. ACTION_DIAL only fills in the dialer and the user places the
 * call, so no call permission is needed.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrerio.phone.R;

public class CallServiceActivity extends Activity {

    @BindView(R.id.content_view)
    TextView contentView;

    @BindView(R.id.cancel_view)
    TextView cancelView;
    @BindView(R.id.call_view)
    TextView callView;

    /**
     * This one constant feeds both the shown text and the tel: URI, so changing it changes both.
     */
    private final String serviceTel = "4001234567";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_service_toast_layout);
        ButterKnife.bind(this);
        contentView.setText(serviceTel);

        cancelView.setOnClickListener(this::onCancelClick);
        callView.setOnClickListener(this::onCallClick);
    }

    private void onCancelClick(View view) {
        finish();
    }

    private void onCallClick(View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Builds the URI "tel:4001234567" from the constant.
        Uri data = Uri.parse("tel:" + serviceTel);
        intent.setData(data);
        startActivity(intent);
        finish();
    }

}
