/*
 * Pairs a view that takes areas and AreaItem records through separate callbacks with a presenter
 * that has one call for the areas and one for records paged by area id.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.AreaItem;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface HomeContract {

    interface View extends MvpView {

        /**
         * Areas and records arrive by separate callbacks, in any order.
         */
        void showItems(List<AddressInfo> items);

        void showPubRecords(List<AreaItem> records);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadBirthAddress();

        void loadPubRecords(String areaId, int pageNumber, int pageSize);
    }
}
