package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface ShareContract {

    interface View extends MvpView {

        /**
         * Passes the new phone number once the change is done.
         */
        void showPhoneChanged(String phone);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void changePhone(String phone, String code);
    }
}
