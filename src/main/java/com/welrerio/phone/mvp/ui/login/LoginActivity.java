/*
 * Logs in by SMS code: the phone and code fields are passed to LoginPresenter, which replies
 * through showResult once a code is sent and through showProfile once login succeeds.
 */
package com.welrerio.phone.mvp.ui.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.welrerio.data.bean.CodeResult;
import com.welrerio.data.bean.User;
import com.welrerio.data.contract.ResultContract;
import com.welrerio.data.presenter.LoginPresenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.widget.LoginTimeView;

import javax.inject.Inject;

/**
 * 短信验证码登录，登录成功后返回 RESULT_OK
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ResultContract.View {

    @Inject
    LoginPresenter loginPresenter;

    private EditText phoneView;
    private EditText codeView;
    private LoginTimeView getCodeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Nullable
    @Override
    public LoginPresenter createPresenter() {
        // Returns the injected field, so appComponent.inject in initViews must already have run or
        // this is null.
        return loginPresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        phoneView = findViewById(R.id.phone_view);
        codeView = findViewById(R.id.code_view);
        getCodeView = findViewById(R.id.get_code_view);
        getCodeView.setOnIdleClickListener(this::onGetCodeClick);
        findViewById(R.id.login_btn).setOnClickListener(this::onLoginClick);
    }

    private void onGetCodeClick(View view) {
        // The trimmed phone text goes to sendCode with the fixed second argument "login"; empty
        // input is passed on as an empty string, not rejected here.
        loginPresenter.sendCode(phoneView.getText().toString().trim(), "login");
    }

    private void onLoginClick(View view) {
        loginPresenter.login(phoneView.getText().toString().trim(), codeView.getText().toString().trim());
    }

    /**
     * 验证码已发送，开始倒计时
     */
    @Override
    public void showResult(CodeResult result) {
        // The countdown starts only after the presenter reports the code was sent, and focus moves
        // to the code field.
        getCodeView.startCountdown();
        codeView.requestFocus();
    }

    /**
     * 登录成功，会员信息已由 LoginPresenter 保存
     */
    @Override
    public void showProfile(User user) {
        // A caller using startActivityForResult receives RESULT_OK; HomeActivity opens this page
        // through AppUtils.startActivity, which uses plain startActivity, so there the page just
        // closes.
        setResult(RESULT_OK);
        finish();
    }
}
