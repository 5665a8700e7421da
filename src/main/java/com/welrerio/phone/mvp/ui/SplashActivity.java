/*
 * Startup screen that runs a fixed chain: initData starts the SDKs, attaches the ad presenter and
 * checks privacy consent. Once consent is given, it requests three runtime permissions, and only
 * when all are granted does it check the version through updatePresenter. showVersion either opens
 * UpdateActivity, which reports back through an UpdateInfo posted on RxBus, or goes straight to
 * loading the opening ad; showNotice then opens the ad screen or home. Every subscription is added
 * to disposables, and each refusal ends in finish or in a settings dialog.
 */
package com.welrerio.phone.mvp.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.VersionInfo;
import com.welrerio.data.serial.UpdateInfo;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.ArticleDetailContract;
import com.welrerio.data.contract.OrderContract;
import com.welrerio.data.presenter.DetailPresenter;
import com.welrerio.data.presenter.LatestItemPresenter;
import com.welrerio.data.util.RxBus;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.App;
import com.welrerio.phone.R;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.mvp.ui.adv.OpenAdvActivity;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.HomePrivacyToastActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 启动页，在这里处理权限、联网更新
 */
public class SplashActivity extends BaseActivity implements ArticleDetailContract.View, OrderContract.View {

    /**
     * Both presenters are filled by appComponent.inject in initViews and must be set before
     * initData, which uses splashPresenter directly.
     */
    @Inject
    DetailPresenter updatePresenter;
    @Inject
    LatestItemPresenter splashPresenter;

    private VersionInfo versionInfo;
    private AlertDialog permissionDialog;
    /**
     * Parallel to permissionNames: index i there names permissions[i], so both arrays must keep
     * the same length and order.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,// 储存空间
            Manifest.permission.ACCESS_FINE_LOCATION,// 位置信息
            Manifest.permission.READ_PHONE_STATE,//电话
    };
    private String[] permissionNames = {
            "-- 储存空间",
            "-- 位置信息",
            "-- 电话",
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    @Nullable
    public Presenter createPresenter() {
        // The presenter handed to the base class is updatePresenter; splashPresenter is attached
        // by hand in initData.
        return getUpdatePresenter();
    }

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Nullable
    public DetailPresenter getUpdatePresenter() {
        return updatePresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        App.initSdks(this);
        splashPresenter.attachView(this);
        checkPrivacy();
    }

    /**
     * Without stored consent, the privacy screen is opened with request code 1, and its result is
     * handled on the main thread.
     */
    private void checkPrivacy() {
        boolean accepted = HomePrivacyToastActivity.isPrivacyAccepted();
        if (accepted) {
            requestPermissions();
        } else {
            Intent intent = new Intent(this, HomePrivacyToastActivity.class);
            Disposable disposable
                    = StartForResultFragment.from(this)
                    .startIntentForResult(intent, 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPrivacyResult);
            disposables.add(disposable);
        }
    }

    private void onPrivacyResult(ActivityResult activityResult) throws Exception {
        // Results other than RESULT_OK are ignored and leave the splash screen as it is; the
        // stored flag is read again because the result code alone does not say consent was given.
        if (activityResult.getResultCode() == RESULT_OK) {
            boolean accepted = HomePrivacyToastActivity.isPrivacyAccepted();
            if (!accepted) {
                finish();
            } else {
                requestPermissions();
            }
        }
    }

    private void requestPermissions() {
        Disposable disposable
                = new RxPermissions(this)
                .request(permissions)
                .compose(RxSchedulers.observableIoMain())
                .subscribe(this::onPermissionResult);
        disposables.add(disposable);
    }

    private void onPermissionResult(final Boolean granted) throws Exception {
        if (granted) {// 在用户同意所有权限后在检查版本信息
            checkUpdate();
        } else {
            showPermissionDialog();
        }
    }

    private void checkUpdate() {
        // The RxBus subscription is made before checkVersion, so an UpdateInfo posted later by
        // UpdateActivity reaches onUpdateChecked.
        Disposable disposable
                = RxBus.getInstance().toObservable(UpdateInfo.class)
                .compose(RxSchedulers.<UpdateInfo>observableIoMain())
                .subscribe(this::onUpdateChecked);
        disposables.add(disposable);
        updatePresenter.checkVersion(this, "1", 13);
    }

    private void onUpdateChecked(UpdateInfo updateInfo) throws Exception {
        // UpdateActivity posts 1 after handing over the install and 0 after cancel or a download
        // error; for 0, versionInfo.isAsmanda decides between closing and going on. Other values
        // are ignored.
        if (updateInfo.update == 1) {
            finish();
        } else if (updateInfo.update == 0) {
            if (versionInfo.isAsmanda()) {
                finish();
            } else {
                navigateNext();
            }
        }
    }

    @Override
    public void showVersion(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        // A version code above 13, the same value passed to checkVersion, opens UpdateActivity
        // with versionInfo as the "version" extra; the outcome comes back through RxBus.
        if (versionInfo.getVersionCode() > 13) {
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("version", versionInfo);
            startActivity(intent);
        } else {
            navigateNext();
        }
    }

    @Override
    public void onVersionCheckFailed() {
        // A failed version check does not block startup; it goes straight on to the ad step.
        navigateNext();
    }

    private void navigateNext() {
        splashPresenter.loadOpenAdv();
    }

    /**
     * Finishing here keeps the back button from returning to the splash screen.
     */
    private void gotoHome() {
        AppUtils.startActivity(this, HomeActivity.class);
        finish();
    }

    public void showPermissionDialog() {
        // Only permissions still denied are listed, one name per line, looked up by the shared
        // index.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                sb.append(permissionNames[i]).append("\n");
            }
        }
        // An open dialog is dismissed before the reference is replaced, so repeated denials do not
        // stack dialogs.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启以下权限，以保证正常使用 \n\n" + sb.toString())
                .setPositiveButton("去设置", this::onPermissionSettingClick)
                .setNegativeButton("取消", this::onPermissionCancelClick)
                .create();
        permissionDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so the user must press one of the two buttons, and both
        // of them finish the activity.
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    private void onPermissionSettingClick(DialogInterface dialog, int which) {
        UserInfo.openAppSettings(this);
        finish();
    }

    private void onPermissionCancelClick(DialogInterface dialog, int which) {
        finish();
    }

    @Override
    public void showNotice(AdvInfo advInfo) {
        // A null ad goes home; otherwise the ad is passed under the "model" key and the splash
        // screen closes.
        if (advInfo == null) {// 未获取到开屏广告，跳转至主界面
            gotoHome();
        } else {// 获取到开屏广告，进入开屏页
            Bundle bundle = new Bundle();
            bundle.putSerializable("model", advInfo);
            AppUtils.startActivityWithBundle(this, OpenAdvActivity.class, bundle);
            finish();
        }
    }
}
