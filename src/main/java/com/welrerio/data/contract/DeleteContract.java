/*
 * Pairs a view notified when a submission finishes with a presenter that adds nothing to the base
 * lifecycle.
 */
package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface DeleteContract {

    interface View extends MvpView {

        /**
         * Called once the submission has completed.
         */
        void showSubmitted();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
