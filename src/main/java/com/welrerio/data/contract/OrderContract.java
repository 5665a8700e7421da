package com.welrerio.data.contract;

import android.content.Context;
import com.welrerio.data.bean.VersionInfo;
import com.welrerio.data.mvp.MvpView;

public interface OrderContract {

    interface View extends MvpView {

        /**
         * Shows a VersionInfo or reports login success.
         */
        void showVersion(VersionInfo version);

        void onLoginSuccess();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void checkVersion(Context context, String versionType, int versionCode);
    }
}
