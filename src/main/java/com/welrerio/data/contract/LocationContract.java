/*
 * Pairs a view that shows BankChannel entries with a presenter loading a page of them, either by
 * page and size alone or also by type and bankInfoId.
 */
package com.welrerio.data.contract;

import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.mvp.MvpView;

import java.util.List;

public interface LocationContract {

    interface View extends MvpView {

        void showChannels(List<BankChannel> channels);
    }

    interface Presenter extends com.welrerio.data.mvp.Presenter<View> {
        void loadChannels(int page, int size);

        void loadChannels(String type, String bankInfoId, int page, int size);
    }
}
