/*
 * Collects the user's stored name, ID card and phone, a contact address and an amount, then
 * submits an application for one bank channel. Each follow-up screen is opened through
 * StartForResultFragment. Its ActivityResult stream is subscribed with a handler method, and the
 * Disposable is added to disposables. The chosen address lives in cityBean, which is either
 * prefilled from UserInfo or replaced by SelectAddressActivity. The presenter reports back through
 * showEnabled, which opens a success or a failure result screen. submitApply is reached only after
 * the confirmation screen returns RESULT_OK.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.SwitchContract;
import com.welrerio.data.presenter.ApplyPresenter;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.BankApplyPermissionToastActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectAddressActivity;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Application form for the bank channel passed in the "model" extra. The flow is: pick an address,
 * confirm in BankApplyPermissionToastActivity, submit through presenter, then show the outcome in
 * ResultShowActivity.
 */
public class BankApplyActivity extends BaseActivity implements SwitchContract.View {
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.card_view)
    TextView cardView;
    @BindView(R.id.tel_view)
    TextView telView;
    @BindView(R.id.address_layout)
    View addressLayout;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.amount_view)
    TextView amountView;
    @BindView(R.id.apply_btn)
    TextView applyBtn;

    /**
     * Address sent with the application. It stays null until a stored birth address exists or the
     * picker returns one. onApplyClick validates the displayed text, not this field.
     */
    private AddressInfo cityBean;
    /**
     * Filled by appComponent.inject in initViews. Until then it is null, so createPresenter and
     * getPresenter return null if they are called earlier.
     */
    @Inject
    ApplyPresenter presenter;
    /**
     * Channel read from the "model" extra in initData and passed unchanged to submitApply. It is
     * null if the extra is absent.
     */
    private BankChannel bankInfo;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return getPresenter();
    }

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Nullable
    public ApplyPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_apply_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves bankInfo null. A Serializable of another type throws
        // ClassCastException here.
        bankInfo = (BankChannel) getIntent().getSerializableExtra("model");
        nameView.setText(UserInfo.getName());
        cardView.setText(UserInfo.getIdCard());
        telView.setText(UserInfo.getPhone());

        // cityBean is built only from a non-empty stored birth address, paired with the stored
        // pid. Otherwise the address view stays empty and the user must pick an address before
        // applying.
        String addressPath = UserInfo.getBirthAddress();
        if (StringUtils.isNotEmpty(addressPath)) {
            cityBean = new AddressInfo();
            cityBean.setPid(UserInfo.getPid());
            cityBean.setPathStr(addressPath);
            addressView.setText(addressPath);
        }

        addressLayout.setOnClickListener(this::selectAddress);
        applyBtn.setOnClickListener(this::onApplyClick);
    }

    private void selectAddress(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "选择地址");
        bundle.putBoolean("canSure", false);

        // Every result, including a cancel, reaches onAddressSelected. Only RESULT_OK changes the
        // address.
        Disposable disposable = StartForResultFragment.from(this)
            .startForResult(SelectAddressActivity.class, bundle, 101)
            .subscribe(this::onAddressSelected);

        disposables.add(disposable);
    }

    private void onAddressSelected(ActivityResult result) throws Exception {
        if (result.getResultCode() == RESULT_OK) {
            // The returned extra replaces cityBean as a whole, including the pid that was set from
            // UserInfo. If the "cityBean" extra is missing, getPathStr throws.
            cityBean = (AddressInfo) result.getData().getSerializableExtra("cityBean");
            addressView.setText(cityBean.getPathStr());
        }
    }

    private void onApplyClick(View view) {
        // An empty text means no address was set, because the view is written only from a stored
        // or picked path.
        String address = addressView.getText().toString();

        if (StringUtils.isEmpty(address)) {
            ToastHelper.showToast("请选择联系地址！");
            return;
        }

        // No extras are sent. Request code 99 is used. Only a RESULT_OK from this confirmation
        // screen leads on to submission.
        Disposable disposable = StartForResultFragment.from(this)
            .startForResult(BankApplyPermissionToastActivity.class, null, 99)
            .subscribe(this::onSubmitResult);

        disposables.add(disposable);
    }

    private void onSubmitResult(ActivityResult result) throws Exception {
        if (result.getResultCode() == RESULT_OK) {
            // The amount is read as raw text at confirmation time and handed to the presenter
            // without parsing.
            String amount = amountView.getText().toString();

            presenter.submitApply(cityBean, amount, bankInfo);
        }
    }

    @Override
    public void showEnabled(boolean success) {
        // Both branches use request code 102. Only the success handler closes this activity with
        // RESULT_OK. The failure screen offers resubmission and leaves the form as it was, so the
        // user can tap apply again.
        if (success) {
            Bundle args = ResultShowActivity.buildArguments("提交结果", true, "办理申请提交成功！", "请等待银行客服经理联系", "返回服务");
            Disposable disposable = StartForResultFragment.from(this)
                .startForResult(ResultShowActivity.class, args, 102)
                .subscribe(this::onResultConfirmed);
            disposables.add(disposable);
        } else {
            Bundle args = ResultShowActivity.buildArguments("提交结果", false, "办理申请提交失败！", "", "重新提交");
            Disposable disposable = StartForResultFragment.from(this)
                .startForResult(ResultShowActivity.class, args, 102)
                .subscribe(this::onRetryResult);
            disposables.add(disposable);
        }
    }

    private void onResultConfirmed(ActivityResult result) throws Exception {
        // RESULT_OK goes to whoever started this activity, whatever code the result screen itself
        // returned.
        setResult(RESULT_OK);
        finish();
    }

    private void onRetryResult(ActivityResult result) throws Exception {
        // The failure dialog's result needs no handling; the form stays open.
    }
}
