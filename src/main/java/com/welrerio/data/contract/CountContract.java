/*
 * Pairs a view that shows a single integer count with a presenter that loads it.
 */
package com.welrerio.data.contract;

import com.welrerio.data.mvp.MvpView;

public interface CountContract {

    interface View extends MvpView {

        void showCount(int count);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadCount();
    }
}
