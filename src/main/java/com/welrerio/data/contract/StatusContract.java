package com.welrerio.data.contract;

import com.welrerio.data.bean.HomeBean;
import com.welrerio.data.mvp.MvpView;

public interface StatusContract {

    interface View extends MvpView {

        /**
         * Status comes either as a HomeBean or as plain text.
         */
        void showStatus(HomeBean homeBean);

        void showStatusText(String statusText);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadAccount();
    }
}
