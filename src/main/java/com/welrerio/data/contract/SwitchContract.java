package com.welrerio.data.contract;

import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.mvp.MvpView;

public interface SwitchContract {

    interface View extends MvpView {

        /**
         * Passes whether the product can be applied for (checkApplyStatus) or whether the
         * application went through (submitApply).
         */
        void showEnabled(boolean enabled);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void checkApplyStatus(BankChannel channel);

        void submitApply(AddressInfo address, String amount, BankChannel channel);
    }
}
