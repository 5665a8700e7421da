/*
 * Pairs a view that shows AddressItem news with a presenter loading one page of it, given an
 * isCurrentArea flag, a type, a page and a page size.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface FilterContract {

    interface View extends MvpView {

        /**
         * Receives AddressItem news entries.
         */
        void showNews(List<AddressItem> news);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadNews(boolean isCurrentArea, String type, int page, int pageSize);
    }
}
