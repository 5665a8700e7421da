package com.welrerio.data.contract;

import com.welrerio.data.bean.SubsidyRecordBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface ScheduleContract {

    interface View extends MvpView {

        /**
         * Receives SubsidyRecordBean entries.
         */
        void showBanners(List<SubsidyRecordBean> banners);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadNotices(int page, int pageSize);
    }
}
