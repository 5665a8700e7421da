/*
 * Runs a two-step liveness check through BizCheckService. startVerify asks the server for a verify
 * token and a bizId and passes both to the view through showCredentials. checkVerifyResult then
 * asks the server to confirm that same bizId, reporting success when verifyStatus is 1 and a
 * looked-up message otherwise. Each request's Disposable joins the inherited disposables set, and
 * each callback checks getView() for null because a reply can arrive after the view has gone.
 */
package com.welrerio.data.presenter;

import android.content.Context;
import android.content.Intent;

import com.welrerio.data.api.BizCheckService;
import com.welrerio.data.bean.FaceVerifyBean;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.LoginContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.RealNameVerifier;
import com.welrerio.data.util.UserInfo;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * 活体认证：先向服务器取认证token（showCredentials），SDK认证通过后再让服务器核验结果
 */
public class FaceVerifyPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private final BizCheckService repository;

    @Inject
    public FaceVerifyPresenter(BizCheckService repository) {
        this.repository = repository;
    }

    public void startVerify(Context context, String bizType, String name, String idCard) {
        if (getView() != null) getView().showError("认证准备中...");
        // The progress text goes out before the request. On both success and error, showLoading is
        // called before the result is delivered.
        repository.getVerifyToken(bizType, name, idCard, new ResultCallback<FaceVerifyBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Adds the subscription to the presenter's shared disposables set, which every
                // request in this class uses.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(FaceVerifyBean bean) {
                if (getView() != null) {
                    getView().showLoading();
                    // The bizId handed to the view is the one checkVerifyResult later needs to
                    // name this same check.
                    getView().showCredentials(bean.getVerifyToken(), bean.getBizId());
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showLoading();
                    getView().onFailure(message);
                }
            }
        });
    }

    /**
     * 服务器核验认证结果：verifyStatus 为 1 表示通过
     */
    public void checkVerifyResult(String bizType, String bizId, boolean isSave, Intent data) {
        if (getView() != null) getView().showError("认证结果核验中...");
        // Whether the verify time is stored depends on isSave: true stores it, false only reports
        // the result.
        repository.saveBizCheck(bizType, bizId, isSave, new ResultCallback<FaceVerifyBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(FaceVerifyBean bean) {
                // 本人认证（isSave）通过时记下认证时间，有效期从此算起
                if (bean.getVerifyStatus() == 1 && isSave) {
                    User user = UserInfo.getUser();
                    user.setVerifyTime(System.currentTimeMillis());
                    UserInfo.saveUser(user);
                }
                // The stored User is updated before this null check, so the verify time is saved
                // even when the view is gone.
                if (getView() == null) return;
                getView().showLoading();
                if (bean.getVerifyStatus() == 1) {
                    getView().onVerifySuccess();
                } else {
                    // Any status other than 1, e.g. 2, becomes the string "2" and is looked up in
                    // RealNameVerifier for the failure text.
                    getView().onFailure(RealNameVerifier.getInstance().getResultMessage(String.valueOf(bean.getVerifyStatus())));
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showLoading();
                    getView().onFailure(message);
                }
            }
        });
    }
}
