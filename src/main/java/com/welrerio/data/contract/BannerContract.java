package com.welrerio.data.contract;

import com.welrerio.data.bean.User;
import com.welrerio.data.mvp.MvpView;

public interface BannerContract {

    interface View extends MvpView {

        /**
         * showProfile takes the loaded User; showEmpty stands for a failed load.
         */
        void showProfile(User user);

        void showEmpty();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadPersonInfo();
    }
}
