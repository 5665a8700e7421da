/*
 * About screen that shows the app version and runs a version check, both on open and on tap,
 * through the injected DetailPresenter. The presenter answers through showVersion or
 * onVersionCheckFailed. The URLs from PRIVATE_PROTOCOL and USER_PROTOCOL open in WebActivity. A
 * button for switching environments is shown only when HttpUrlManager does not report a release
 * build.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.VersionInfo;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.OrderContract;
import com.welrerio.data.presenter.DetailPresenter;
import com.welrerio.data.repository.HttpUrlManager;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.UpdateActivity;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AppUtils;

import javax.inject.Inject;

public class AbutUsActivity extends BaseActivity implements OrderContract.View {
    @BindView(R.id.version_view)
    TextView versionView;
    @BindView(R.id.version_code_view)
    TextView codeView;
    @BindView(R.id.info_view)
    TextView infoView;
    @BindView(R.id.check_version_layout)
    View updateLayout;
    @BindView(R.id.private_view)
    View privateView;
    @BindView(R.id.user_view)
    View userView;
    @BindView(R.id.change_env)
    Button button;
    @Inject
    DetailPresenter presenter;
    /**
     * Last result passed to showVersion.
     */
    private VersionInfo versionInfo;

    @Override
    public void initViews() {
        // Injection fills presenter here, so createPresenter returns a non-null value only after
        // this has run.
        appComponent.inject(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        versionView.setText("V1.4.5版本");
        updateLayout.setOnClickListener(v -> onCheckUpdateClick(v));
        privateView.setOnClickListener(v -> onPrivateClick(v));
        userView.setOnClickListener(v -> onUserClick(v));
        // The button's text is the current environment name. Each tap switches environment and
        // shows the name that changeEnvironmental returns.
        button.setVisibility(HttpUrlManager.getManager().apkIsRelease() ? View.GONE : View.VISIBLE);
        button.setText(HttpUrlManager.getManager().getEv());
        button.setOnClickListener(v -> onChangeEnvClick(v));
        // The 13 passed here is the same build number that showVersion compares against.
        presenter.checkVersion(this, "1", 13);
    }

    private void onCheckUpdateClick(View v) {
        presenter.checkVersion(this, "1", 13);
    }

    private void onPrivateClick(View v) {
        AppUtils.startWebActivity(this, WebActivity.class, HttpUrlManager.getManager().PRIVATE_PROTOCOL());
    }

    private void onUserClick(View v) {
        AppUtils.startWebActivity(this, WebActivity.class, HttpUrlManager.getManager().USER_PROTOCOL());
    }

    private void onChangeEnvClick(View v) {
        button.setText(HttpUrlManager.getManager().changeEnvironmental());
    }

    @Override
    public void showVersion(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        // Only a strictly higher code counts as new. A code of 14 shows the new-version label in
        // the button color and opens UpdateActivity with the VersionInfo as an extra, while 13 or
        // lower shows the up-to-date text. Each newer result, whether from opening or tapping,
        // starts UpdateActivity again.
        if (versionInfo.getVersionCode() > 13) {
            codeView.setText("有新版本");
            codeView.setTextColor(getResources().getColor(R.color.btn_text_color));
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("version", versionInfo);
            startActivity(intent);
        }else {
            codeView.setText("已是最新版本");
        }
    }

    /**
     * A failed check leaves the labels as they were.
     */
    @Override
    public void onVersionCheckFailed() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
