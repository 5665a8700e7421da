package com.welrerio.data.contract;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.mvp.MvpView;

public interface ArticleDetailContract {

    interface View extends MvpView {

        void showNotice(AdvInfo notice);
    }

    /**
     * Typed to View, so attachView takes an ArticleDetailContract.View.
     */
    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
    }
}
