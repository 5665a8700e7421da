/*
 * Adds a bank application entry to the web page. After the page is set up, the BankChannel from
 * the "model" extra is passed to the injected ApplyPresenter's status check. When the presenter
 * reports through showEnabled that the channel is enabled, an apply button is inflated into the
 * wbContainer frame. Tapping the button opens BankApplyActivity with the same model, and a
 * RESULT_OK from there closes this page.
 */
package com.welrerio.phone.mvp.ui.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.SwitchContract;
import com.welrerio.data.presenter.ApplyPresenter;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.bank.BankApplyActivity;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WebBankActivity extends WebActivity implements SwitchContract.View {

    @Inject
    ApplyPresenter applyPresenter;
    private BankChannel bankModel;

    @Override
    public void initViews() {
        // Fills applyPresenter through the app component; createPresenter returns that same field.
        appComponent.inject(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return applyPresenter;
    }

    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bankModel = (BankChannel) getIntent().getSerializableExtra("model");

        applyPresenter.checkApplyStatus(bankModel);
    }

    @Override
    public void showEnabled(boolean enabled) {
        // A false value leaves the container unchanged. Each true value inflates another button
        // and adds it to the frame.
        if(enabled){
            showApplyButton();
        }
    }


    private void showApplyButton() {
        FrameLayout frameLayout = findViewById(R.id.wbContainer);
        frameLayout.setVisibility(View.VISIBLE);

        View view = LayoutInflater.from(this).inflate(R.layout.bank_top_btn_layout, null);
        frameLayout.addView(view);
        view.findViewById(R.id.goto_view).setOnClickListener( (v) -> onGotoApplyClick(v));

    }

    private void onGotoApplyClick(View o) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", bankModel);
        // The launch carries request code 100, and the subscription is kept in the inherited
        // disposables container.
        Disposable disposable = StartForResultFragment.from(this).startForResult(BankApplyActivity.class, bundle, 100).subscribe((res) -> {onBankApplyResult(res);});
        disposables.add(disposable);
    }

    private void onBankApplyResult(ActivityResult res) throws Exception {
        // Any result code other than RESULT_OK leaves this page open.
        if(res.getResultCode()==RESULT_OK) {
            finish();
        }
    }

}
