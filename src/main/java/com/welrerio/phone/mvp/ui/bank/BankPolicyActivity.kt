/*
 * Shows a paged list of bank finance policy items and opens each one's link in a web page. The
 * list widget asks for pages through its load listener, and the injected presenter fetches them.
 * The results come back through showPolicies into the same widget. Injection in initViews has to
 * happen before the presenter field is read, because a lateinit property that is still unset
 * throws when read.
 */
package com.welrerio.phone.mvp.ui.bank

import android.os.Bundle
import android.support.v4.content.ContextCompat
import butterknife.BindView
import com.welrerio.data.bean.AddressItem
import com.welrerio.data.contract.KeywordContract
import com.welrerio.data.presenter.PolicyPresenter
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.FragmentNewsListAdapter
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.mvp.ui.web.WebActivity
import com.welrerio.phone.util.AppUtils
import com.welrerio.phone.util.decoration.TopBottomSpaceDecoration
import com.welrerio.phone.widget.SimpleCustomRecyclerView
import com.welrerio.phone.widget.TitleBarView
import javax.inject.Inject

/**
 * 银行金融政策页面
 */
class BankPolicyActivity : BaseActivity<PolicyPresenter>(), KeywordContract.View {
    @BindView(R.id.simple_recycler_view)
    lateinit var recyclerView: SimpleCustomRecyclerView
    @BindView(R.id.title_bar)
    lateinit var titleView: TitleBarView

    @Inject
    lateinit var presenter: PolicyPresenter

    /**
     * Returns the injected field, so it only works once appComponent.inject(this) in initViews has
     * run.
     */
    override fun createPresenter(): PolicyPresenter {
        return presenter
    }

    override fun initViews() {
        appComponent.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        titleView.setTitleText("银行金融政策")
        recyclerView.setLoadListener(object : SimpleCustomRecyclerView.LoadListener {
            override fun loadData(pageIndex: Int, pageSize: Int) {
                // Page index and size come from the list widget; the presenter's results arrive
                // back through showPolicies.
                presenter.loadPolicies(pageIndex, pageSize)
            }
        })
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite))
        // Tapping an item opens WebActivity with that item's reLink as the address to load.
        val adapter = FragmentNewsListAdapter(this, object : FragmentNewsListAdapter.OnNewsClickListener {
            override fun onNewsClick(item: AddressItem) {
                AppUtils.startWebActivity(this@BankPolicyActivity, WebActivity::class.java, item.reLink)
            }
        })
        recyclerView.setAdapter(adapter)

        // Adds 15 dp of spacing, converted to pixels, above and below the items.
        recyclerView.getRecycler().addItemDecoration(TopBottomSpaceDecoration(AppUtils.dpToPx(15)))
        // Starts the first load. It sits after the listener and adapter are set, so both are in
        // place when the widget asks for data.
        recyclerView.onRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_recycle_view
    }

    /**
     * The keyword view contract is reused for policy items; a null list is passed to setResult
     * unchanged.
     */
    override fun showPolicies(policies: List<AddressItem>?) {
        recyclerView.setResult(policies)
    }
}
