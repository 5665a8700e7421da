package com.welrerio.data.contract;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.mvp.MvpView;

public interface ArticleDetailContract {

    interface View extends MvpView {

        void showNotice(AdvInfo notice);
    }

    /**
     * Extends the raw Presenter, so attachView takes any MvpView.
     */
    interface Presenter extends com.welrerio.data.mvp.Presenter {
    }
}
