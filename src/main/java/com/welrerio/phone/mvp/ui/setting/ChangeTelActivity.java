/*
 * Validates input through short Rx chains whose checks mostly throw with a toast message instead
 * of returning false, so each error handler just shows the thrown message. Two presenters serve
 * the screen. verifyPresenter sends codes and is the one returned by createPresenter.
 * changePresenter submits the change and is attached in initData and detached in onDestroy by this
 * class itself. The number a code was sent to is kept in newPhone, and the codeVerified flag gates
 * the apply step.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.bean.CodeResult;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.ResultContract;
import com.welrerio.data.contract.ShareContract;
import com.welrerio.data.presenter.FeedbackPresenter;
import com.welrerio.data.presenter.LoginPresenter;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.widget.LoginTimeView;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Two-step phone change. A code is first sent to a new number, then that number is submitted with
 * the code. showResult unlocks the second step and showPhoneChanged reports the completed change.
 */
public class ChangeTelActivity extends BaseActivity implements ShareContract.View, ResultContract.View {
    @BindView(R.id.phone_view)
    EditText phoneEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.get_code_view)
    LoginTimeView timeView;
    @BindView(R.id.apply_btn)
    Button applyBtn;
    @Inject
    LoginPresenter verifyPresenter;
    @Inject
    FeedbackPresenter changePresenter;
    /**
     * False until showResult runs; nothing resets it afterwards.
     */
    private boolean codeVerified;
    /**
     * Null until a code is sent; later edits to phoneEdit do not change it.
     */
    private String newPhone;

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return verifyPresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        changePresenter.attachView(this);
        timeView.setOnIdleClickListener(v -> onSendCodeClick(v));
        applyBtn.setOnClickListener(v -> onApplyClick(v));
    }

    private void onSendCodeClick(View v) {
        // Checks run in order. An empty entry reports the empty message, while a 10-character
        // entry passes that check but fails the length check. The first failing filter ends the
        // stream in the error handler.
        disposables.add(
                Observable.just(phoneEdit.getText().toString())
                        .filter(ChangeTelActivity::checkPhoneEmpty)
                        .filter(ChangeTelActivity::checkPhoneLength)
                        .filter(ChangeTelActivity::checkPhoneNotOld)
                        .compose(RxSchedulers.observableIoMain())
                        .subscribe(this::sendCode, ChangeTelActivity::showPhoneError));
    }

    private static boolean checkPhoneEmpty(String phone) throws Exception {
        if (StringUtils.isEmpty(phone))
            throw new RuntimeException("请输入电话号码！");
        else
            return true;
    }

    private static boolean checkPhoneLength(String phone) throws Exception {
        if (phone.length() != 11)
            throw new RuntimeException("请输入正确的手机号！");
        else
            return true;
    }

    private static boolean checkPhoneNotOld(String phone) throws Exception {
        // Rejects the number already stored for the user.
        if (UserInfo.getPhone().equals(phone))
            throw new RuntimeException("请输入新的手机号码！");
        else
            return true;
    }

    private void sendCode(String phone) throws Exception {
        // Stored before sending so that the apply step submits the number the code went to, not
        // what phoneEdit holds later.
        newPhone = phone;
        verifyPresenter.sendCode(newPhone, "change_phone");
        // The countdown starts right after the request is made, not when its result arrives.
        timeView.startCountdown();
    }

    private static void showPhoneError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    private void onApplyClick(View v) {
        disposables.add(
                Observable.just(codeEdit.getText().toString())
                        .filter(this::checkCodeVerified)
                        .filter(this::checkCodeNotEmpty)
                        .compose(RxSchedulers.observableIoMain())
                        .subscribe(this::changePhone, ChangeTelActivity::showCodeError));
    }

    private boolean checkCodeVerified(String code) throws Exception {
        // Returns false quietly, so pressing apply before showResult does nothing and shows no
        // message.
        return codeVerified;
    }

    private boolean checkCodeNotEmpty(String code) throws Exception {
        // Reads codeEdit again rather than using the captured argument.
        if (TextUtils.isEmpty(codeEdit.getText()))
            throw new RuntimeException("请输入验证码！");
        else
            return true;
    }

    private void changePhone(String code) throws Exception {
        changePresenter.changePhone(newPhone, code);
    }

    private static void showCodeError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    @Override
    public void showResult(CodeResult codeResult) {
        // Enables the apply step and moves focus to the code field once the code result arrives.
        applyBtn.setEnabled(true);
        codeVerified = true;
        codeEdit.setFocusable(true);
        codeEdit.setFocusableInTouchMode(true);
        codeEdit.requestFocus();
    }

    @Override
    public void showPhoneChanged(String phone) {
        // Shows the success screen with request code 100 and the new number in its text; its
        // result is handled by onChangeResult.
        disposables.add(StartForResultFragment.from(this).startForResult(
                ResultShowActivity.class,
                ResultShowActivity.buildArguments("更换成功", true,
                        "手机号更换成功！", "当前绑定手机号：" + phone, "重新登录"),
                100).subscribe(this::onChangeResult));
    }

    private void onChangeResult(ActivityResult activityResult) throws Exception {
        // Only an OK result opens LoginActivity, but this screen reports RESULT_OK and closes in
        // every case.
        if (activityResult.getResultCode() == RESULT_OK) {
            AppUtils.startActivity(this, LoginActivity.class);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        changePresenter.detachView();
    }

    @Override
    public void showProfile(User user) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_tel;
    }
}
