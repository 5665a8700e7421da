/*
 * Pairs a view that shows SubsidyRecordBean records with a presenter that loads one page of them
 * by page and page size.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.SubsidyRecordBean;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface ScheduleContract {

    interface View extends MvpView {

        void showRecords(List<SubsidyRecordBean> records);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadRecords(int page, int pageSize);
    }
}
