package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface LoginContract {

    /**
     * Verification view: shows credentials, then reports the check's success or failure.
     */
    interface View extends MvpView {

        void showCredentials(String verifyToken, String bizId);

        void onVerifySuccess();

        void onFailure(String message);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
