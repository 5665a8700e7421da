package com.welrerio.data.contract;

import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface TagContract {

    interface View extends MvpView {

        /**
         * Receives BankMoneyBean entries.
         */
        void showMenus(List<BankMoneyBean> menus);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadReviews(String pid, String cid, int page, int size);
    }
}
