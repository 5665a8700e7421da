/*
 * Pairs a view that shows one AddressInfo with a presenter that adds nothing to the base
 * lifecycle.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.mvp.MvpView;

public interface ItemDetailContract {

    interface View extends MvpView {

        void showItem(AddressInfo item);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
