/*
 * Pairs a view that receives a list of AdvInfo adverts with a presenter whose loadAdverts call
 * takes no arguments.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface NoticeContract {

    interface View extends MvpView {

        /**
         * Receives AdvInfo adverts.
         */
        void showAdverts(List<AdvInfo> adverts);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadAdverts();
    }
}
