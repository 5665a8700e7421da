/*
 * Requests the current user's profile from ProfileApi through a ResultCallback that registers its
 * Disposable, and sends the profile to BannerContract.View when a view is attached. Failure leads
 * to showEmpty, and the message goes unused.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ProfileApi;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.BannerContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.UserInfo;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Loads the current user's profile for BannerContract.View.
 */
public class PersonInfoPresenter extends BasePresenter<BannerContract.View> implements BannerContract.Presenter {

    private final ProfileApi repository;

    @Inject
    public PersonInfoPresenter(ProfileApi repository) {
        this.repository = repository;
    }

    @Override
    public void loadPersonInfo() {
        repository.fetchProfile(new ResultCallback<User>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(User user) {
                // The user is saved before the view check, so it is stored even when no view is
                // attached to show it.
                UserInfo.saveUser(user);
                if (getView() == null) return;
                getView().showProfile(user);
            }

            @Override
            public void onError(String message) {
                // Without an attached view, the failure is ignored entirely.
                if (getView() == null) return;
                getView().showEmpty();
            }
        });
    }
}
