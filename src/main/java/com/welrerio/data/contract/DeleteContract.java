package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface DeleteContract {

    interface View extends MvpView {

        /**
         * Called once the delete has completed.
         */
        void showDeleted();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
