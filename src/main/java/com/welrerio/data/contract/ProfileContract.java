package com.welrerio.data.contract;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.VerifyBean;
import com.welrerio.data.mvp.MvpView;

public interface ProfileContract {

    /**
     * Shows a VerifyBean comment and an AdvInfo notice.
     */
    interface View extends MvpView {

        void showComment(VerifyBean comment);

        void showNotice(AdvInfo user);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
