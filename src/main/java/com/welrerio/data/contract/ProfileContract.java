/*
 * Pairs a view that shows a VerifyBean and an AdvInfo notice with a presenter that adds nothing to
 * the base lifecycle of start, attach and detach.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.VerifyBean;
import com.welrerio.data.mvp.MvpView;

public interface ProfileContract {

    /**
     * Shows a VerifyBean check and an AdvInfo notice.
     */
    interface View extends MvpView {

        void showNeedVerify(VerifyBean verifyBean);

        void showNotice(AdvInfo notice);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
