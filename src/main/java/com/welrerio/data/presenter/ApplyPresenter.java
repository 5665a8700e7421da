/*
 * Presenter for an application screen, backed by the bank product service and the user details
 * stored in UserInfo. checkApplyStatus records a view of a channel and sets the view's enabled
 * state from the channel itself. submitApply sends an application and updates the view according
 * to the outcome. Both methods register their request's Disposable in the inherited disposables
 * and touch the view only while it is attached.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.SwitchContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.UserInfo;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ApplyPresenter extends BasePresenter<SwitchContract.View> implements SwitchContract.Presenter {

    /**
     * Injected through the constructor and used by both methods.
     */
    private BankProductService repository;

    @Inject
    public ApplyPresenter(BankProductService repository) {
        this.repository = repository;
    }

    @Override
    public void checkApplyStatus(BankChannel channel) {
        // channel must be non-null. Area, name and phone are read from UserInfo at call
        // time.
        repository.saveProductPv(UserInfo.getPid(), UserInfo.getName(), channel.getId(),
                UserInfo.getPhone(), new ResultCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The enabled state comes from channel.isCanApply() as soon as the request
                        // subscribes, so the view updates without waiting for the response.
                        if (getView() != null) {
                            getView().showEnabled(channel.isCanApply());
                        }
                    }

                    // The response to the view-recording request is ignored, and so is its failure
                    // below.
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
    }

    @Override
    public void submitApply(AddressInfo address, String amount, BankChannel channel) {
        // A status message goes to showError before the request is sent.
        if (getView() != null) {
            getView().showError("申请中，请稍等...");
        }
        // channel and the object returned by channel.getBankInfoId() must both be non-null,
        // because their ids are read here.
        repository.submitApplication(address, amount
                , channel.getBankInfoId().getId(), channel.getId(), UserInfo.getPhone(),
                new ResultCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() != null) {
                            // showLoading is called on both success and error, once the request
                            // has finished.
                            getView().showLoading();
                            // A successful submission enables the view, an error disables it.
                            getView().showEnabled(true);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() != null) {
                            getView().showLoading();
                            // The error text reaches the user through showMessage before the view
                            // is disabled.
                            getView().showMessage(error);
                            getView().showEnabled(false);
                        }
                    }
                });
    }
}
