/*
 * Runs a face-based real-name check. A button tap sends a name and ID number to
 * FaceVerifyPresenter, which calls back showCredentials with a token and a business id; the token
 * starts RealNameVerifier with this activity as callback. On verifier success the presenter checks
 * the result with the stored bizId. onVerifySuccess opens ResultShowActivity and, when that
 * returns, finishes with RESULT_OK, while onFailure opens the result page with the failure reason.
 */
package com.welrerio.phone.mvp.ui.verify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.LoginContract;
import com.welrerio.data.presenter.FaceVerifyPresenter;
import com.welrerio.data.util.RealNameVerifier;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.widget.TitleBarView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class VerifyPeopleActivity extends BaseActivity implements LoginContract.View, RealNameVerifier.VerifyCallback {

  @BindView(R.id.title_bar)
  TitleBarView titleBarView;

  @BindView(R.id.start_btn)
  Button startBtn;

  @Inject
  FaceVerifyPresenter presenter;

  /**
   * Set in showCredentials and read in onSuccess; it stays null if onSuccess runs before any
   * credentials arrive.
   */
  private String bizId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_verify;
  }

  @Override
  public void initViews() {
    // appComponent.inject fills presenter; createPresenter returns whatever presenter holds when
    // it is called, which is null before this injection.
    appComponent.inject(this);
  }

  @Nullable
  @Override
  public Presenter createPresenter() {
    return presenter;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    String title = getIntent().getStringExtra("title");
    // Only a non-empty title extra replaces the text already shown in the title bar.
    if (StringUtils.isNotEmpty(title)) {
      titleBarView.setTitleText(title);
    }

    startBtn.setOnClickListener(this::onStartClick);
  }

  private void onStartClick(View view) {
    // Fall back to the logged-in user's data when the intent carries none
    String nameFormIntent = getIntent().getStringExtra("name");
    String name = StringUtils.isEmpty(nameFormIntent) ? UserInfo.getName() : nameFormIntent;
    // Each value falls back on its own, so an intent with a name but no idCard combines the
    // intent's name with the stored ID number.
    String cardNo = getIntent().getStringExtra("idCard");
    String idCard = StringUtils.isEmpty(cardNo) ? UserInfo.getIdCard() : cardNo;
    // The same literal is passed to checkVerifyResult in onSuccess, so the two calls stay paired.
    presenter.startVerify(this, "xxhhuotiphone", name, idCard);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    showLoading();
  }

  @Override
  public void showCredentials(String verifyToken, String bizId) {
    this.bizId = bizId;
    // bizId is stored before the verifier starts, so it is already set when the verifier reports
    // success to onSuccess.
    RealNameVerifier.getInstance().startVerify(verifyToken, this);
  }

  @Override
  public void onSuccess() {
    showLoading();
    // isSave defaults to true when the intent lacks it, and the whole launching intent is handed
    // on as well.
    presenter.checkVerifyResult("xxhhuotiphone", bizId,
        getIntent().getBooleanExtra("isSave", true), getIntent());
  }

  @Override
  public void onFailure(String result) {
    showLoading();
    // 跳转到结果展示页
    String title = "认证结果";
    // The verifier's message is appended after a fixed prefix; for result "timeout" the reason
    // reads 失败原因：timeout.
    String reason = "失败原因：" + result;
    AppUtils.startActivityWithBundle(this, ResultShowActivity.class,
        ResultShowActivity.buildArguments(title, false, "认证失败", reason, "再试一次"));
  }

  @Override
  public void onVerifySuccess() {
    showLoading();
    // 构建参数，跳转到结果展示页
    String title = "认证结果";
    String topTitle = "认证成功";
    // The result page is launched for a result with request code 1000, and its return emits one
    // ActivityResult through the observableIoMain transformer.
    Disposable disposable = StartForResultFragment.from(this)
        .startForResult(ResultShowActivity.class,
            ResultShowActivity.buildArguments(title, true, topTitle, "", "返回"), 1000)
        .compose(RxSchedulers.observableIoMain())
        .subscribe(this::finishWithResult);
    // Keeping the Disposable in disposables lets it be disposed together with the activity's other
    // subscriptions.
    disposables.add(disposable);
  }

  /**
   * The ActivityResult is ignored, so any return from the result page sets RESULT_OK and closes
   * this screen.
   */
  private void finishWithResult(ActivityResult result) throws Exception {
    setResult(RESULT_OK);
    finish();
  }
}
