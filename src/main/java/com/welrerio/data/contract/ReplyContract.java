package com.welrerio.data.contract;

import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface ReplyContract {

    interface View extends MvpView {

        /**
         * Receives the full tag list at once.
         */
        void showTags(List<InfoItem> tags);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadProjects(String keyword, String cityId, int pageNumber, int pageSize);
    }
}
