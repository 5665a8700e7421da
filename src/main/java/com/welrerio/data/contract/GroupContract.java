/*
 * Pairs a view that shows BankDepositBean deposits with a presenter loading a page of them for a
 * pid and cid.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.BankDepositBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface GroupContract {

    interface View extends MvpView {

        void showDeposits(List<BankDepositBean> deposits);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadDeposits(String pid, String cid, int page, int size);
    }
}
