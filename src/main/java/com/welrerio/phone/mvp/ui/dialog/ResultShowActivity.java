/*
 * Full-screen result page showing a title, a success or error image, a status line, a reason and
 * an action button, all read from intent extras in initData. buildArguments packs the text and
 * success extras. An optional ActiveInfo under the active extra adds a clickable banner that opens
 * a web page. The action button and the banner both finish with RESULT_OK, while back finishes
 * with RESULT_CANCELED.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActiveInfo;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.ImageLoadUtils;
import com.welrerio.phone.widget.TitleBarView;

import java.io.Serializable;

public class ResultShowActivity extends BaseActivity {

    @BindView(R.id.active_image)
    ImageView activeImage;
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.reason_view)
    TextView reasonView;
    @BindView(R.id.opt_btn)
    Button optBtn;

    ActiveInfo activeInfo;

    /**
     * Builds the extras that initData reads; it does not set active, so a banner has to be added
     * to the intent separately.
     */
    public static Bundle buildArguments(String titleStr, boolean success, String statusStr, String reasonStr, String optStr) {
        Bundle args = new Bundle();
        args.putString("titleStr", titleStr);
        args.putBoolean("success", success);
        args.putString("statusStr", statusStr);
        args.putString("reasonStr", reasonStr);
        args.putString("optStr", optStr);
        return args;
    }

    /**
     * Returns null because the page only displays its extras and has no presenter.
     */
    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText(getIntent().getStringExtra("titleStr"));
        statusView.setText(getIntent().getStringExtra("statusStr"));
        reasonView.setText(getIntent().getStringExtra("reasonStr"));
        optBtn.setText(getIntent().getStringExtra("optStr"));
        // A missing success extra defaults to true, which shows the success image.
        imageView.setImageResource(getIntent().getBooleanExtra("success", true) ? R.mipmap.pic_right : R.mipmap.pic_error);
        optBtn.setOnClickListener(this::onOptClick);

        Serializable serializable = getIntent().getSerializableExtra("active");
        // Only an ActiveInfo instance shows the banner and sets activeInfo; any other value leaves
        // both unchanged.
        if (serializable != null && serializable instanceof ActiveInfo) {
            activeInfo = (ActiveInfo) serializable;
            activeImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImage(activeImage, activeInfo.getImageUrl(), R.mipmap.default_banner);
            activeImage.setOnClickListener(this::onActiveImageClick);
        }
    }

    private void onOptClick(View view) {
        // When a banner is shown, the button acts as a tap on it, so onActiveImageClick opens the
        // banner's page and finishes with RESULT_OK.
        if (activeImage.getVisibility() == View.VISIBLE && activeInfo != null) {
            activeImage.performClick();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onActiveImageClick(View view) {
        AppUtils.startWebActivity(this, WebActivity.class, activeInfo.getUrl());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_result_show;
    }

    @Override
    public void initViews() {

    }
}
