/*
 * Pairs a view that shows areas and subsidy policies through separate callbacks with a presenter
 * that has one load call for the areas and one for policies paged by area id.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.SubsidyPolicyBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface CategoryContract {

    interface View extends MvpView {

        /**
         * Areas and policies arrive by separate callbacks.
         */
        void showItems(List<AddressInfo> items);

        void showSubsidyPolicies(List<SubsidyPolicyBean> policies);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadBirthAddress();

        void loadSubsidyPolicies(String areaId, int pageNumber, int pageSize);
    }
}
