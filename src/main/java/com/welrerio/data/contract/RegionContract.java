/*
 * Pairs a view that shows verified identity fields, an ActiveInfo or a warning with a presenter
 * that verifies name, id card, ssnCode and bank card along with an AddressInfo, loads the
 * ActiveInfo, and uploads device info with a timestamp.
 */
package com.welrerio.data.contract;

import android.content.Context;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.ActiveInfo;
import com.welrerio.data.mvp.MvpView;

public interface RegionContract {

    interface View extends MvpView {
        void showVerified(String name, String idCard, String ssnCode, String bankCard);

        void showActive(ActiveInfo active);

        void showWarning(String warning);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void verifyIdentity(String name, String idCard, String ssnCode, String bankCard, AddressInfo address);

        void loadActive();

        void uploadDeviceInfo(Context context, long timestamp);
    }
}
