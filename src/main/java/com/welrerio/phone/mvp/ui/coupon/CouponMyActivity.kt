/*
 * Lists the user's coupons in a paged recycler and shows the entry to CouponCheckActivity only
 * when AuthUtils.canCheckCoupon() is true. The recycler's load listener forwards each page request
 * to presenter.loadCouponList. showList passes the loaded page back into the recycler. onRefresh
 * at the end of initData starts the first load.
 */
package com.welrerio.phone.mvp.ui.coupon

import android.os.Bundle
import android.view.View

import butterknife.BindView

import com.welrerio.data.bean.CouponBean
import com.welrerio.data.contract.CouponListContract
import com.welrerio.data.presenter.CouponListPresenterImpl
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.CouponResultAdapter
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.util.AppUtils
import com.welrerio.phone.util.AuthUtils
import com.welrerio.phone.util.decoration.TopBottomSpaceDecoration
import com.welrerio.phone.widget.SimpleCustomRecyclerView

import javax.inject.Inject

class CouponMyActivity : BaseActivity<CouponListPresenterImpl>(), CouponListContract.CouponListView {

    @Inject
    lateinit var presenter: CouponListPresenterImpl

    @BindView(R.id.simple_recycler_view)
    lateinit var recyclerView: SimpleCustomRecyclerView

    @BindView(R.id.use_coupon_layout)
    lateinit var useCouponLayout: View

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_my_layout
    }

    override fun createPresenter(): CouponListPresenterImpl {
        return presenter
    }

    override fun initViews() {
        appComponent.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The click listener is attached even when the layout is gone; a gone view receives no
        // clicks.
        useCouponLayout.visibility = if (AuthUtils.canCheckCoupon()) View.VISIBLE else View.GONE
        useCouponLayout.setOnClickListener {
            AppUtils.startActivity(this, CouponCheckActivity::class.java)
        }

        // The dp_12 dimension is truncated to whole pixels for the spacing between items.
        recyclerView.recycler.addItemDecoration(TopBottomSpaceDecoration(AppUtils.getDimension(R.dimen.dp_12).toInt()))
        recyclerView.setLoadListener(object : SimpleCustomRecyclerView.LoadListener {
            override fun loadData(pageIndex: Int, pageSize: Int) {
                presenter.loadCouponList(pageIndex, pageSize)
            }
        })
        recyclerView.setAdapter(CouponResultAdapter(this))
        // Runs after the listener and adapter are set, so the first page has a loader to call and
        // an adapter to fill.
        recyclerView.onRefresh()
    }

    /**
     * The list may be null; it is passed to setResult unchanged.
     */
    override fun showList(list: List<CouponBean>?) {
        recyclerView.setResult(list)
    }

}
