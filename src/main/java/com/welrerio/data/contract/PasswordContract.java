package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface PasswordContract {

    interface View extends MvpView {

        /**
         * Shows the error text for the password step.
         */
        void showCodeSent(String code);

        void onLoginSuccess();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
