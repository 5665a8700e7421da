/*
 * Final activation step. It runs face verification for the stored name and ID number, then lets
 * the user submit the ID card images. On start, the again handler hides all four result views and
 * asks verifyPresenter to start. showCredentials then stores bizId and starts RealNameVerifier
 * with the token, with this activity as callback. onSuccess asks verifyPresenter to check the
 * result for that bizId; onVerifySuccess shows the success and apply views, and onFailure shows
 * the reason with a retry. Apply submits the intent's image strings through applyPresenter, and
 * showSubmitted opens a result screen and then home.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.DeleteContract;
import com.welrerio.data.contract.LoginContract;
import com.welrerio.data.presenter.FaceVerifyPresenter;
import com.welrerio.data.presenter.IdCardUploadPresenter;
import com.welrerio.data.util.RealNameVerifier;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.util.AppUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SubsidyActiveThreeActivity extends BaseActivity implements LoginContract.View, DeleteContract.View, RealNameVerifier.VerifyCallback {

    @BindView(R.id.success_view)
    View successView;
    @BindView(R.id.apply_view)
    View applyView;
    @BindView(R.id.fail_view)
    TextView failView;
    @BindView(R.id.again_view)
    View againView;

    @Inject
    FaceVerifyPresenter verifyPresenter;
    @Inject
    IdCardUploadPresenter applyPresenter;

    /**
     * Set only in showCredentials and read by onSuccess.
     */
    private String bizId;
    /**
     * At most one exit dialog is kept. It is dismissed before being replaced and on destroy, so a
     * showing dialog does not outlive the activity's window.
     */
    private Dialog exitDialog;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return verifyPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subsidy_three_layout;
    }

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // applyPresenter is not the one returned by createPresenter, so it is attached here and
        // detached in onDestroy. This needs the injection from initViews to have run first.
        applyPresenter.attachView(this);
        againView.setOnClickListener(this::onAgainClick);
        applyView.setOnClickListener(this::onApplyClick);

        // Starts verification as soon as the screen opens, through the same path a retry uses.
        againView.performClick();
    }

    private void onAgainClick(View view) {
        successView.setVisibility(View.GONE);
        applyView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        againView.setVisibility(View.GONE);
        verifyPresenter.startVerify(this, "YOUR_APP_ID", UserInfo.getName(), UserInfo.getIdCard());
    }

    private void onApplyClick(View v) {
        // Reads three intent extras, and any that is absent is passed as null.
        applyPresenter.submitIdCards(this, getIntent().getStringExtra("icCardOneStr"),
                getIntent().getStringExtra("icCardTwoStr"), getIntent().getStringExtra("socCardStr"));
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation only while applyView is visible, which is after
        // onVerifySuccess. Otherwise it behaves normally.
        if (applyView.getVisibility() == View.VISIBLE) {
            dismissExitDialog();
            exitDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您当前正在进行社保卡激活，确定要退出吗？")
                    .setNegativeButton("退出", this::onExitConfirmed)
                    .setPositiveButton("继续激活", null)
                    .create();
            exitDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the home screen. This activity is not finished here.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        AppUtils.startActivity(this, HomeActivity.class);
    }

    private void dismissExitDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        exitDialog = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissExitDialog();
        applyPresenter.detachView();
    }

    @Override
    public void showCredentials(String verifyToken, String bizId) {
        // bizId is kept for onSuccess. It stays null if this callback never ran.
        this.bizId = bizId;
        RealNameVerifier.getInstance().startVerify(verifyToken, this);
    }

    @Override
    public void onVerifySuccess() {
        showLoading();
        successView.setVisibility(View.VISIBLE);
        applyView.setVisibility(View.VISIBLE);
        failView.setVisibility(View.GONE);
        againView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        showLoading();
        verifyPresenter.checkVerifyResult("YOUR_APP_ID", bizId, false, null);
    }

    @Override
    public void onFailure(String reason) {
        showLoading();
        successView.setVisibility(View.GONE);
        applyView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
        againView.setVisibility(View.VISIBLE);
        // The reason is appended after a line break, below the fixed failure text.
        failView.setText("抱歉，认证失败！\n失败原因：" + reason);
    }

    @Override
    public void showSubmitted() {
        // Uses request code 1000, and goHome ignores whatever the result screen returns.
        Disposable subscribe = StartForResultFragment.from(this)
                .startForResult(ResultShowActivity.class,
                        ResultShowActivity.buildArguments("社保卡激活", true, "激活申请提交成功！", "审核结果将以短信方式通知您", "返回首页"), 1000)
                .subscribe(this::goHome);
        disposables.add(subscribe);
    }

    private void goHome(ActivityResult activityResult) throws Exception {
        AppUtils.startActivity(this, HomeActivity.class);
    }
}
