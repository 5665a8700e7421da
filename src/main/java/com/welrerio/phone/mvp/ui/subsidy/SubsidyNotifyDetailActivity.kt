/*
 * Shows one InfoItem from the intent's "model" extra: its name goes in a text view and its
 * detailJson rows go in a vertical list through DetailRowAdapter. There is no presenter, so
 * createPresenter returns null and all setup runs in initData.
 */
package com.welrerio.phone.mvp.ui.subsidy

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import butterknife.BindView

import com.welrerio.data.bean.InfoItem
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.DetailRowAdapter
import com.welrerio.phone.mvp.ui.base.BaseActivity

class SubsidyNotifyDetailActivity : BaseActivity<Presenter<MvpView>>() {
    @BindView(R.id.nameview)
   lateinit var nameview: TextView

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView


    /**
     * Read and cast when initData first touches it; a missing extra or one that is not an InfoItem
     * throws at that point.
     */
    private val subsidyInfo: InfoItem by lazy {
        intent.getSerializableExtra("model") as InfoItem
    }

    override fun initViews() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        nameview.text=subsidyInfo.name
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter=DetailRowAdapter(subsidyInfo.detailJson)
    }

    override fun getLayoutId() = R.layout.activity_subsidy_notify_detail_layout

    override fun createPresenter(): Presenter<MvpView>? {
        return null
    }


}
