package com.welrerio.data.contract;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface SearchContract {

    interface View extends MvpView {

        /**
         * Results come with the query that produced them. showEmpty covers no results.
         */
        void showSearchResults(String query, List<AddressInfo> items);

        void showEmpty();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
