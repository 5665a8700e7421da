/*
 * Declares a goods list view that shows ApplyRecordBean entries, given null on a failed load, and
 * its presenter.
 */
package com.welrerio.data.contract

import com.welrerio.data.bean.ApplyRecordBean
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter

interface GoodsListContract {

    interface GoodsListView : MvpView {

        fun showList(list: List<ApplyRecordBean>?)
    }

    interface GoodsListPresenter : Presenter<GoodsListView> {
    }
}
