package com.welrerio.data.contract;

import com.welrerio.data.bean.HomeBean;
import com.welrerio.data.mvp.MvpView;

public interface StatusContract {

    interface View extends MvpView {

        /**
         * The home data comes either as a HomeBean or, when it cannot be loaded, as an error text.
         */
        void showHomeData(HomeBean homeBean);

        void showLoadError(String message);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadHomeData();
    }
}
