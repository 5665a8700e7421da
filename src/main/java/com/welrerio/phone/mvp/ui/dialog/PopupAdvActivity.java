/*
 * Shows a promotional image, passed as an AdvInfo in the model extra, together with a close
 * button. Tapping the image passes the model to AppUtils.openWebLink and then finishes; tapping
 * close only finishes.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.ImageLoadUtils;

public class PopupAdvActivity extends Activity {
    private View closeView;
    private ImageView imageView;
    private AdvInfo advModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model extra is required: if it is absent, advModel is null and the getImg call below
        // throws.
        advModel = (AdvInfo) getIntent().getSerializableExtra("model");
        setContentView(R.layout.activity_popup_adv);
        closeView = findViewById(R.id.cancel_view);
        imageView = findViewById(R.id.image_view);
        ImageLoadUtils.loadImage(imageView, advModel.getImg(), R.mipmap.default_img);
        closeView.setOnClickListener(this::onCloseClick);
        imageView.setOnClickListener(this::onImageClick);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onImageClick(View view) {
        AppUtils.openWebLink(this, advModel);
        finish();
    }
}
