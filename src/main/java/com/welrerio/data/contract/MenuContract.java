/*
 * Pairs a view that shows BankInSureBean insurances with a presenter loading a page of them for a
 * pid and cid.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface MenuContract {

    interface View extends MvpView {

        void showInsurances(List<BankInSureBean> insurances);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadInsurances(String pid, String cid, int page, int size);
    }
}
