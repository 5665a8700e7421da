/*
 * Saves the user's birth address through AddressApi. On success it also writes the address into
 * the locally stored User, then shows the saved address; on error it shows the message. The
 * Disposable joins the presenter's set.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AddressApi;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.ItemDetailContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.UserInfo;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * 设置户籍（出生）地址；成功后更新本地会员信息
 */
public class SocialSecurityPresenter extends BasePresenter<ItemDetailContract.View> implements ItemDetailContract.Presenter {

    private final AddressApi repository;

    @Inject
    public SocialSecurityPresenter(AddressApi repository) {
        this.repository = repository;
    }

    public void saveBirthAddress(final AddressInfo address) {
        if (getView() != null) getView().showError("提交中...");
        repository.updateBirthAddress(address, new ResultCallback<User>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(User result) {
                // The local User is rebuilt from the submitted address fields (pathStr and pid),
                // not from the returned User. This happens before the view check, so it is saved
                // even if the view has gone.
                User user = UserInfo.getUser();
                user.setBirthAddress(address.getPathStr());
                user.setBirthAddressId(address.getPid());
                UserInfo.saveUser(user);
                if (getView() != null) {
                    getView().showLoading();
                    // The same AddressInfo that was submitted is shown, not data read back from
                    // the server.
                    getView().showItem(address);
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showLoading();
                    getView().showMessage(message);
                }
            }
        });
    }
}
