/*
 * Pairs a view that receives InfoItem entries with a presenter that loads them by recordId and
 * keyword, paged by pageNumber and pageSize.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface ReplyContract {

    interface View extends MvpView {

        /**
         * Receives the full item list at once.
         */
        void showPubItems(List<InfoItem> items);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadProjects(String recordId, String keyword, int pageNumber, int pageSize);
    }
}
