package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface PasswordContract {

    interface View extends MvpView {

        /**
         * Shows the code input once the SMS code is sent.
         */
        void showCodeSent(String code);

        void onAccountCancelled();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
