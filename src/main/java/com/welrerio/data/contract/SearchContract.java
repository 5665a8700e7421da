package com.welrerio.data.contract;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface SearchContract {

    interface View extends MvpView {

        /**
         * The child areas come with the id of the parent they were loaded for. showEmpty covers a
         * failed load.
         */
        void showChildAreas(String parentId, List<AddressInfo> children);

        void showEmpty();
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
