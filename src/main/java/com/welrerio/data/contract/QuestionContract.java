/*
 * Pairs a view that shows ItemCount message types with a presenter whose loadList takes no
 * arguments.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.ItemCount;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface QuestionContract {

    interface View extends MvpView {

        void showMessageTypes(List<ItemCount> types);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadList();
    }
}
