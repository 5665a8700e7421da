/*
 * Declares an area list view that shows Area entries, given null when loading fails, and its
 * presenter.
 */
package com.welrerio.data.contract

import com.welrerio.data.bean.Area
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter

interface AreaListContract {

    interface AreaListView : MvpView {

        fun showList(list: List<Area>?)
    }

    interface AreaListPresenter : Presenter<AreaListView> {
    }
}
