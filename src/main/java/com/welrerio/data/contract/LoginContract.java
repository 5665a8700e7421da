package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface LoginContract {

    /**
     * Login view: shows credentials, then reports success or failure.
     */
    interface View extends MvpView {

        void showCredentials(String phone, String location);

        void onLoginSuccess();

        void onFailure(String message);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
