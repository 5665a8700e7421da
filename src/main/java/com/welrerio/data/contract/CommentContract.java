package com.welrerio.data.contract;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.SubsidyItemBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface CommentContract {

    interface View extends MvpView {

        /**
         * The full list goes to showProjects and a project that may be applied for goes to
         * showCanApply.
         */
        void showProjects(List<SubsidyItemBean> projects);

        void showCanApply(SubsidyItemBean item);

        void showDefaultArea(AddressInfo area);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadApplyList(String areaId, int pageNumber, int pageSize);

        void checkPermission(SubsidyItemBean item);
    }
}
