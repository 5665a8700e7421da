/*
 * Pairs a view that shows BankLoanBean loans with a presenter loading a page of them for a pid and
 * cid.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface ReportContract {

    interface View extends MvpView {

        void showLoans(List<BankLoanBean> loans);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadLoans(String pid, String cid, int page, int size);
    }
}
