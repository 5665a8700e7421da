/*
 * Pairs a view that shows ActivityCenterItem messages with a presenter loading them by type, page
 * and page size.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.ActivityCenterItem;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface EventContract {

    interface View extends MvpView {

        void showMessages(List<ActivityCenterItem> messages);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadList(String type, int page, int pageSize);
    }
}
