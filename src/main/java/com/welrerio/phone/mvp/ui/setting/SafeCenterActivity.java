/*
 * Settings screen that measures the cache size on open and offers a confirm dialog to clear it. It
 * links to AbutUsActivity and AccountSafeActivity, and confirms logout by posting a
 * SerializableMarker on RxBus. The account link and logout button are shown only when AuthUtils
 * reports a login at creation time. Both confirm dialogs are stored in the single logoutDialog
 * field, which onDestroy dismisses if it is still showing.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.serial.SerializableMarker;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.CacheUtils;
import com.welrerio.data.util.RxBus;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;

import io.reactivex.Observable;

public class SafeCenterActivity extends BaseActivity {
    @BindView(R.id.tv_clear_cache)
    TextView tvClearView;
    @BindView(R.id.clear_cache_layout)
    View clearCacheLayout;
    @BindView(R.id.tv_about_us)
    TextView tvAbout;
    @BindView(R.id.account_safe_view)
    TextView accountView;
    @BindView(R.id.btn_logout)
    TextView btnLogout;

    /**
     * Last measured size, shown in the label and in the clear-cache prompt. It keeps "0K" if
     * measuring fails or has not finished.
     */
    private String cacheSize = "0K";
    private AlertDialog logoutDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The empty string only triggers the chain; calcCacheSize ignores it and returns the size
        // text for the application context.
        disposables.add(Observable.just("")
                .map(this::calcCacheSize)
                .compose(RxSchedulers.observableIoMain())
                .subscribe(this::showCacheSize, this::showCacheError));

        clearCacheLayout.setOnClickListener(v -> onClearCacheClick(v));
        tvAbout.setOnClickListener(v -> onAboutClick(v));
        accountView.setOnClickListener(v -> onAccountClick(v));
        btnLogout.setVisibility(AuthUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
        accountView.setVisibility(AuthUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
        //控制是否显示==>判断是否是登录状态
        btnLogout.setOnClickListener(v -> onLogoutClick(v));
    }

    private String calcCacheSize(String s) throws Exception {
        return CacheUtils.getTotalCacheSize(getApplicationContext());
    }

    private void showCacheSize(String size) throws Exception {
        cacheSize = size;
        tvClearView.setText(cacheSize);
    }

    /**
     * On failure the label shows the last known size, which is "0K" at first.
     */
    private void showCacheError(Throwable throwable) throws Exception {
        tvClearView.setText(cacheSize);
    }

    private void onClearCacheClick(View v) {
        try {
            // The prompt embeds cacheSize at click time, so a measured size of 3.2M appears inside
            // the parentheses. The clear-cache dialog is also kept in logoutDialog so that
            // onDestroy can dismiss it.
            logoutDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确认清除缓存(" + cacheSize + ")？")
                    .setPositiveButton("确定", this::clearCache)
                    .setNegativeButton("取消", null)
                    .create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        logoutDialog.show();
    }

    private void clearCache(DialogInterface dialog, int which) {
        CacheUtils.clearAllCache(getApplicationContext());
        // The label and the cacheSize field are reset without measuring again.
        cacheSize = "0K";
        tvClearView.setText(cacheSize);
        ToastHelper.showToast("缓存已清空！");
    }

    private void onAboutClick(View v) {
        AppUtils.startActivity(this, AbutUsActivity.class);
    }

    private void onAccountClick(View v) {
        AppUtils.startActivity(this, AccountSafeActivity.class);
    }

    private void onLogoutClick(View v) {
        logoutDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认退出登录？")
                .setPositiveButton("确定", this::logout)
                .setNegativeButton("取消", null)
                .create();
        logoutDialog.show();
    }

    private void logout(DialogInterface dialog, int which) {
        // Logout itself is left to RxBus subscribers; this screen only posts the marker and
        // closes.
        RxBus.getInstance().post(new SerializableMarker());
        finish();
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_center;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing when the activity is destroyed avoids leaking
        // its window.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
    }
}
