/*
 * Dialog showing a sample card image chosen by the "isBank" extra: true or missing shows
 * default_card01, false shows default_card02. The close view finishes it.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.welrerio.phone.R;

public class CardImageToastActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_image_toast_layout);

        findViewById(R.id.close_view).setOnClickListener(this::onCloseClick);
        ImageView toastImage = findViewById(R.id.toast_image);
        boolean isBank = getIntent().getBooleanExtra("isBank", true);
        toastImage.setImageResource(isBank ? R.mipmap.default_card01 : R.mipmap.default_card02);
    }

    private void onCloseClick(View view) {
        finish();
    }
}
