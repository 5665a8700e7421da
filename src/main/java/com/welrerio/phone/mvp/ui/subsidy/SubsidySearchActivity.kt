package com.welrerio.phone.mvp.ui.subsidy

import android.os.Bundle

import butterknife.BindView

import com.welrerio.data.bean.InfoItem
import com.welrerio.data.contract.InfoListContract
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter
import com.welrerio.data.presenter.StreetListPresenter
import com.welrerio.data.util.UserInfo
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.SubsidySearchAdapter
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.widget.SimpleCustomRecyclerView
import com.welrerio.phone.widget.TitleBarView

import javax.inject.Inject

class SubsidySearchActivity : BaseActivity<StreetListPresenter>(), InfoListContract.InfoListView {
    @BindView(R.id.title_bar)
    lateinit var titleView: TitleBarView

    /**
     * Read once, on the first page load, and kept for the activity's life, so later ID card
     * changes in UserInfo do not affect paging or refresh.
     */
    private val idCard: String by lazy {
        UserInfo.getIdCard()
    }

    @BindView(R.id.simple_recycler_view)
    lateinit var recyclerView: SimpleCustomRecyclerView

    @Inject
   lateinit var presenter: StreetListPresenter

    /**
     * This returns the injected field, so it must not be called before
     * appComponent.inject(this) in initViews.
     */
    override fun createPresenter(): StreetListPresenter? {
        return presenter
    }

    override fun initViews() {
        // Fills the presenter field that createPresenter and the load listener both read.
        appComponent.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleView.setTitleText("补贴查询")
        recyclerView.setLoadListener(object : SimpleCustomRecyclerView.LoadListener {
            override fun loadData(pageIndex: Int, pageSize: Int) {
                presenter.searchByIdCard(idCard, pageIndex, pageSize)
            }
        })
        recyclerView.setAdapter(SubsidySearchAdapter(this))
        // Starts the first page load through the listener set above, so the listener must be set
        // before this call.
        recyclerView.onRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_recycle_view
    }


    override fun showLoadError(message: String?) {
        recyclerView.setResult(null, message ?: "")
    }

    override fun showList(list: List<InfoItem>?) {
        recyclerView.setResult(list)
    }

}
