package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface ShareContract {

    interface View extends MvpView {

        /**
         * Passes the share content as a single string.
         */
        void showShare(String share);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void submitFeedback(String phone, String code);
    }
}
