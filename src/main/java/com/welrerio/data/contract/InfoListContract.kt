/*
 * Declares an info list screen whose presenter searches by ID card number with paging and whose
 * view shows the list or a load error.
 */
package com.welrerio.data.contract

import com.welrerio.data.bean.InfoItem
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter

interface InfoListContract {

    interface InfoListView : MvpView {

        fun showList(list: List<InfoItem>?)
        fun showLoadError(s: String?)
    }

    interface InfoListPresenter : Presenter<InfoListView> {
        fun searchByIdCard(idCard: String, pageNumber: Int, pageSize: Int)
    }
}
