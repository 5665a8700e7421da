/*
 * Pairs a view that shows AddressItem policies with a presenter loading one page of them by page
 * and size.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface KeywordContract {

    interface View extends MvpView {

        void showPolicies(List<AddressItem> policies);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadPolicies(int page, int pageSize);
    }
}
