/*
 * Pairs a view that shows BankMoneyBean products with a presenter loading a page of them for a pid
 * and cid.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface TagContract {

    interface View extends MvpView {

        void showMoneyProducts(List<BankMoneyBean> products);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadMoneyProducts(String pid, String cid, int page, int size);
    }
}
