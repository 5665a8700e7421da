package com.welrerio.data.contract

import com.welrerio.data.bean.ProjectBean
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter

interface AddressListContract {

    interface AddressListView : MvpView {

        /**
         * Takes both the column list and a column's areas; null means failure.
         */
        fun showAddressList(list: List<ProjectBean>?)
    }

    interface AddressListPresenter : Presenter<AddressListView> {
    }
}
