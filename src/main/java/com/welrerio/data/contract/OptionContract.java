/*
 * Pairs a view that shows AreaSummary columns with a presenter whose only added call, refresh,
 * takes no arguments.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.AreaSummary;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface OptionContract {

    interface View extends MvpView {

        /**
         * Receives AreaSummary columns.
         */
        void showColumns(List<AreaSummary> columns);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void refresh();
    }
}
