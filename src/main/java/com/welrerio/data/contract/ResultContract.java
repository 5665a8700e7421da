/*
 * Pairs a view that shows a CodeResult and a User with a presenter that sends a code to a phone
 * for a scene, and logs in with or without an invite code.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.CodeResult;
import com.welrerio.data.bean.User;
import com.welrerio.data.mvp.MvpView;

public interface ResultContract {

    interface View extends MvpView {

        void showResult(CodeResult result);

        void showProfile(User user);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void sendCode(String phone, String scene);

        void login(String phone, String code);

        void login(String phone, String code, String inviteCode);
    }
}
