/*
 * Drives SMS code sending and phone login against AccountApi for a ResultContract view. Both flows
 * show a status text only when a view is attached but send the request regardless, and they
 * register the subscription in the inherited disposables. Each flow drops the result if the view
 * is gone by the time it arrives. A successful login also stores the user through UserInfo before
 * that view check.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AccountApi;
import com.welrerio.data.bean.CodeResult;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.ResultContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.UserInfo;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Handles SMS code sending and login. Each request first shows a status text through showError,
 * then calls showLoading once a result reaches a live view; a failure's message goes to showMessage.
 */
public class LoginPresenter extends BasePresenter<ResultContract.View> implements ResultContract.Presenter {
    private final AccountApi repository;
    @Inject
    public LoginPresenter(AccountApi repository) {
        this.repository = repository;
    }
    @Override
    public void sendCode(final String phone, final String scene) {
        if (getView() != null) {
            getView().showError("发送中...");
        }
        repository.sendSmsCode(phone, scene, new ResultCallback<CodeResult>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(CodeResult result) {
                if (getView() == null) {
                    return;
                }
                getView().showLoading();
                getView().showResult(result);
            }

            @Override
            public void onError(String message) {
                if (getView() == null) {
                    return;
                }
                getView().showLoading();
                getView().showMessage(message);
            }
        });
    }

    @Override
    public void login(final String phone, final String code) {
        // Forwards an empty invite code, so login(phone, code) behaves exactly like login(phone,
        // code, "").
        login(phone, code, "");
    }

    @Override
    public void login(final String phone, final String code, final String inviteCode) {
        if (getView() != null) {
            getView().showError("登录中...");
        }
        repository.login(phone, code, inviteCode, new ResultCallback<User>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(User user) {
                // Placed before the view check so the user is saved even when the screen is gone;
                // moving it below the return would lose that login.
                UserInfo.saveUser(user);
                if (getView() == null) {
                    return;
                }
                getView().showLoading();
                getView().showProfile(user);
            }

            @Override
            public void onError(String message) {
                if (getView() == null) {
                    return;
                }
                // No user is saved on this path.
                getView().showLoading();
                getView().showMessage(message);
            }
        });
    }
}
