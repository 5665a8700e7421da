package com.welrerio.data.contract;

import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface MenuContract {

    interface View extends MvpView {

        /**
         * Receives BankInSureBean entries.
         */
        void showSchedules(List<BankInSureBean> schedules);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadCategories(String pid, String cid, int page, int size);
    }
}
