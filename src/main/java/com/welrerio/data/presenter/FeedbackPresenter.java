/*
 * Presenter that changes the account phone number through the account API. changePhone shows a
 * status message and sends the number and code. On success it rewrites the stored user in UserInfo
 * before telling the view the new number. A failure only ends the loading state on the view.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AccountApi;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.ShareContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.UserInfo;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<ShareContract.View>
        implements ShareContract.Presenter {

    /**
     * Final and set by the injected constructor.
     */
    private final AccountApi repository;

    @Inject
    public FeedbackPresenter(AccountApi repository) {
        this.repository = repository;
    }

    @Override
    public void changePhone(String phone, String code) {
        if (getView() != null) {
            // The status message goes through showError before the request goes out.
            getView().showError("提交中...");
        }
        repository.changePhone(phone, code, new ResultCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Object result) {
                // UserInfo.getUser() must return a non-null user. The user is updated and saved
                // before the view check, so the change is stored even if the view has gone.
                User user = UserInfo.getUser();
                // The sid is cleared as part of the phone update.
                user.setSid("");
                user.setTelephone(phone);
                UserInfo.saveUser(user);
                if (getView() != null) {
                    getView().showLoading();
                    getView().showPhoneChanged(phone);
                }
            }

            @Override
            public void onError(String error) {
                // The error text is not shown; the view only gets showLoading.
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        });
    }
}
