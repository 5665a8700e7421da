/*
 * Info page built on the app's BaseActivity, with no presenter. initData reads the extras "title",
 * "imageId" and "toastStr" and shows them in the title bar, icon and message view. It relies on
 * those fields having been bound before initData runs. initViews does nothing.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.widget.TitleBarView;

public class BuildToastActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.iv_icon)
    ImageView imageView;

    @BindView(R.id.toast_view)
    TextView toastView;

    @Override
    public void initViews() {
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        // A null presenter means nothing is attached; the page only shows its extras.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_build_toast;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // Falls back to R.mipmap.pic_built when the caller passes no image id.
        int imageId = getIntent().getIntExtra("imageId", R.mipmap.pic_built);
        String toastStr = getIntent().getStringExtra("toastStr");

        // A missing or empty title or message leaves the layout's own text in place, while the
        // image is always set.
        if (StringUtils.isNotEmpty(title)) {
            titleBarView.setTitleText(title);
        }
        imageView.setImageResource(imageId);
        if (StringUtils.isNotEmpty(toastStr)) {
            toastView.setText(toastStr);
        }

    }


}
