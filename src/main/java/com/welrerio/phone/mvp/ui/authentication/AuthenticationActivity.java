/*
 * Runs identity verification. It first opens ALiOcrActivity, then shows a form for name, ID
 * number, social security card number, that card's bank number and household address, prefilled
 * from the recognition result when there is one. Submitting cleans and checks the fields and shows
 * AuthPermissionToastActivity; only when that page returns RESULT_OK does it ask
 * IdentityVerifyPresenter to verify. The presenter answers through the RegionContract.View
 * callbacks: showWarning opens a failure page and keeps the form, while showVerified leads to
 * showActive, which opens a success page and finishes.
 */
package com.welrerio.phone.mvp.ui.authentication;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActiveInfo;
import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.contract.RegionContract;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.presenter.IdentityVerifyPresenter;
import com.welrerio.data.util.OcrClient;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.AuthPermissionToastActivity;
import com.welrerio.phone.mvp.ui.dialog.CardImageToastActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectAddressActivity;
import com.welrerio.phone.widget.DeleteContentView;
import com.welrerio.phone.widget.TitleBarView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AuthenticationActivity extends BaseActivity implements RegionContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;

    @BindView(R.id.start_toast_layout)
    View startToastLayout;

    @BindView(R.id.go_start_view)
    View goStartView;

    @BindView(R.id.authentication_layout)
    View authenticationLayout;

    @BindView(R.id.name_edit_view)
    EditText nameView;

    @BindView(R.id.name_delete_view)
    DeleteContentView nameDelView;

    @BindView(R.id.ic_card_edit_view)
    EditText icCardView;

    @BindView(R.id.ic_card_delete_view)
    DeleteContentView icCardDelView;

    @BindView(R.id.bank_card_edit_view)
    EditText bankCardView;

    @BindView(R.id.bank_card_delete_view)
    DeleteContentView bankCardDelView;

    @BindView(R.id.safeguard_card_edit_view)
    EditText safeguardCardView;

    @BindView(R.id.safeguard_card_delete_view)
    DeleteContentView safeguardCardDelView;

    @BindView(R.id.bank_toast_view)
    TextView bankToast;

    @BindView(R.id.safeguard_toast_view)
    TextView safeguardToast;

    @BindView(R.id.apply_view)
    TextView applyView;

    @BindView(R.id.address_select_layout)
    View addressSelectLayout;

    @BindView(R.id.address_show_view)
    TextView addressShowView;

    /**
     * Filled by appComponent.inject in initViews, so it is null before that.
     */
    @Inject
    IdentityVerifyPresenter presenter;

    /**
     * Household address sent with verification. resetViews sets it to a new AddressInfo, so it is
     * never null before a selection, and the address page replaces it.
     */
    private AddressInfo selectedCity;

    /**
     * Set when the permission page returns, then passed to uploadDeviceInfo once the verification reply
     * arrives.
     */
    private long startTimeMillis;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public Presenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    public IdentityVerifyPresenter getPresenter() {
        return presenter;
    }

    /**
     * Routes the title bar's right text through the apply button, so it takes the same
     * validateAndSubmit path.
     */
    private void onTitleRightClick(View view) {
        applyView.performClick();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setOnRightTextClickListener(this::onTitleRightClick);
        nameDelView.setEditText(nameView);
        icCardDelView.setEditText(icCardView);
        safeguardCardDelView.setEditText(safeguardCardView);
        bankCardDelView.setEditText(bankCardView);
        goStartView.setOnClickListener(this::openOcrPage);
        safeguardToast.setOnClickListener(this::showSafeguardCardToast);
        bankToast.setOnClickListener(this::showBankCardToast);
        bankCardView.setOnEditorActionListener(this::onEditorAction);
        addressSelectLayout.setOnClickListener(this::openAddressSelect);
        applyView.setOnClickListener(this::onApplyClick);

        // resetViews runs last because it ends by clicking goStartView, and that view's listener
        // must already be set to open the recognition page.
        resetViews();
    }

    private void openOcrPage(View view) {
        Disposable disposable = StartForResultFragment.from(this)
                                                      .startForResult(ALiOcrActivity.class, null, 100)
                                                      .subscribe(this::onOcrActivityResult);
        disposables.add(disposable);
    }

    private void onOcrActivityResult(ActivityResult activityResult) throws Exception {
        // Both recognition and manual entry return RESULT_OK, so the form is shown in either case.
        // Any other code, such as backing out of that page, leaves this screen as well.
        if (activityResult.getResultCode() == RESULT_OK) {
            startToastLayout.setVisibility(View.GONE);
            authenticationLayout.setVisibility(View.VISIBLE);
            titleBarView.setRightTextVisibility(View.VISIBLE);

            // Data is null after manual entry, so the fields stay empty as resetViews left them.
            if (activityResult.getData() != null) {
                OcrClient.OcrResponse result = (OcrClient.OcrResponse) activityResult.getData()
                                                                                     .getSerializableExtra("result");
                nameView.setText(result.items.name);
                icCardView.setText(result.items.card_no);
                bankCardView.setText(result.items.bank_no);
                safeguardCardView.setText(result.items.social_no);
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * The isBank flag, false here and true in showBankCardToast, is the only difference between
     * the two hint pages opened.
     */
    private void showSafeguardCardToast(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBank", false);
        AppUtils.startActivityWithBundle(this, CardImageToastActivity.class, bundle);
    }

    private void showBankCardToast(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBank", true);
        AppUtils.startActivityWithBundle(this, CardImageToastActivity.class, bundle);
    }

    /**
     * Only the keyboard's send action submits. Returning true consumes that action, and other
     * actions return false so they get default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            applyView.performClick();
            return true;
        } else {
            return false;
        }
    }

    private void openAddressSelect(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", " 选择户籍地址");
        bundle.putBoolean("canSure", false);
        Disposable disposable = StartForResultFragment.from(this)
                                                      .startForResult(SelectAddressActivity.class, bundle, 100)
                                                      .subscribe(this::onAddressSelected);
        disposables.add(disposable);
    }

    private void onAddressSelected(ActivityResult activityResult) throws Exception {
        // A cancelled pick keeps the previous selectedCity, so an address restored by resetViews
        // stays in effect.
        if (activityResult.getResultCode() == RESULT_OK) {
            selectedCity = (AddressInfo) activityResult.getData().getSerializableExtra("cityBean");
            addressShowView.setText(selectedCity.getPathStr());
        }
    }

    private void onApplyClick(View view) {
        validateAndSubmit();
    }

    private void validateAndSubmit() {
        // Every field is trimmed and has all spaces removed, so "1234 5678" becomes "12345678".
        // The three numbers are also uppercased, so an ID ending in lowercase x is sent with X.
        final String name = nameView.getText().toString().trim().replaceAll(" ", "");
        final String idCard = icCardView.getText().toString().trim().toUpperCase().replaceAll(" ", "");
        final String safeguardNo = safeguardCardView.getText().toString().trim().toUpperCase().replaceAll(" ", "");
        final String bankNo = bankCardView.getText().toString().trim().toUpperCase().replaceAll(" ", "");
        AppUtils.hideKeyboard(this);
        // Checks run in form order and stop at the first failure with a single toast. Only lengths
        // are tested: a 17-character ID fails while an 18-character one passes, and both card
        // numbers need at least 6 characters.
        if (StringUtils.isEmpty(name)) {
            ToastHelper.showToast("请输入合法正确的姓名!");
        } else if (StringUtils.isEmpty(idCard) || idCard.length() < 18) {
            ToastHelper.showToast("请输入正确的身份证号");
        } else if (StringUtils.isEmpty(safeguardNo) || safeguardNo.length() < 6) {
            ToastHelper.showToast("请输入正确的社会保障卡号");
        } else if (StringUtils.isEmpty(bankNo) || bankNo.length() < 6) {
            ToastHelper.showToast("请输入正确的社会保障卡银行卡号");
        } else if (StringUtils.isEmpty(selectedCity.getPid())) {
            ToastHelper.showToast("请选择户籍地址");
        } else {
            // The lambda captures the cleaned values, so edits made while the permission page is
            // open do not change what is verified.
            Disposable disposable = StartForResultFragment.from(this)
                                                          .startForResult(AuthPermissionToastActivity.class,
                                                                          new Bundle(),
                                                                          100)
                                                          .subscribe(result -> onPermissionResult(name,
                                                                                                  idCard,
                                                                                                  safeguardNo,
                                                                                                  bankNo,
                                                                                                  result));

            disposables.add(disposable);
        }
    }

    private void onPermissionResult(String name, String idCard, String safeguardNo, String bankNo, ActivityResult result) throws Exception {
        // The time is recorded on every return, before the result code is checked, and
        // showVerified reads it later.
        startTimeMillis = System.currentTimeMillis();
        if (result.getResultCode() == RESULT_OK) {
            // If the permission page returns anything other than RESULT_OK, nothing is sent and
            // the form stays as it is.
            presenter.verifyIdentity(name, idCard, safeguardNo, bankNo, selectedCity);
        }
    }

    /**
     * Called with the verification reply. uploadDeviceInfo gets the start time taken when the permission
     * page returned.
     */
    @Override
    public void showVerified(String name, String idCard, String safeguardNo, String bankNo) {
        presenter.uploadDeviceInfo(this, startTimeMillis);

        // The reply to loadActive arrives in showActive, which ends this screen.
        presenter.loadActive();
    }

    @Override
    public void showWarning(String message) {
        // This screen is not finished, so after the failure page the user comes back to the filled
        // form to correct it.
        AppUtils.startActivityWithBundle(this,
                                         ResultShowActivity.class,
                                         ResultShowActivity.buildArguments("实名认证结果",
                                                                           false,
                                                                           "实名认证未通过！",
                                                                           "您输入的信息与真实身份信息不一致",
                                                                           "重新认证"));
    }

    @Override
    public void showActive(ActiveInfo active) {
        Bundle bundle = ResultShowActivity.buildArguments("实名认证结果",
                                                          true,
                                                          "实名认证已通过！",
                                                          null,
                                                          "返回上一页");
        // Without an active item the page only offers going back. With one, the bundle also
        // carries the item and a different action label under optStr.
        if (active != null) {
            bundle.putSerializable("active", active);
            bundle.putString("optStr", "立即抽奖");
        }

        AppUtils.startActivityWithBundle(this, ResultShowActivity.class, bundle);

        // Because this screen finishes here, going back from the result page skips the verified
        // form.
        finish();
    }

    /**
     * Puts the screen in its starting state: intro shown, form hidden, fields empty, and the
     * address either restored from the stored birth address or left blank.
     */
    private void resetViews() {
        startToastLayout.setVisibility(View.VISIBLE);
        authenticationLayout.setVisibility(View.GONE);
        nameView.setText("");
        icCardView.setText("");
        safeguardCardView.setText("");
        bankCardView.setText("");
        selectedCity = new AddressInfo();
        // A stored birth address supplies both the shown path and the pid, so the user can submit
        // without opening the address page.
        if (AuthUtils.isBirthAddressSet()) {
            selectedCity.setPathStr(UserInfo.getBirthAddress());
            selectedCity.setPid(UserInfo.getPid());
            addressShowView.setText(selectedCity.getPathStr());
        } else {
            addressShowView.setText("");
        }

        // Simulating the start click opens the recognition page at once instead of waiting for a
        // tap.
        goStartView.performClick();
    }
}
