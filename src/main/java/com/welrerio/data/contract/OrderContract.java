/*
 * Pairs a view that shows a VersionInfo or a failed check with a presenter that checks a version,
 * given an Android Context, a version type and an integer version code.
 */
package com.welrerio.data.contract;

import android.content.Context;
import com.welrerio.data.bean.VersionInfo;
import com.welrerio.data.mvp.MvpView;

public interface OrderContract {

    interface View extends MvpView {

        /**
         * Shows the VersionInfo, or reports that the check failed.
         */
        void showVersion(VersionInfo version);

        void onVersionCheckFailed();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void checkVersion(Context context, String versionType, int versionCode);
    }
}
