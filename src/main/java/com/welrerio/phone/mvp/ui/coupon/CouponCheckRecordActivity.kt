/*
 * Shows how many coupons the user has checked in total, along with a paged list of those coupons.
 * The list widget requests pages through its load listener, and the presenter loads them. The
 * presenter then calls showPage, which updates both the count line and the list.
 */
package com.welrerio.phone.mvp.ui.coupon

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.welrerio.data.bean.CouponBean
import com.welrerio.data.contract.CouponPageContract
import com.welrerio.data.presenter.CouponPagePresenterImpl
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.MyCouponAdapter
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.util.AppUtils
import com.welrerio.phone.util.decoration.TopBottomSpaceDecoration
import com.welrerio.phone.widget.SimpleCustomRecyclerView
import javax.inject.Inject

/**
 * 核销记录的页面
 */
class CouponCheckRecordActivity : BaseActivity<CouponPagePresenterImpl>(), CouponPageContract.CouponPageView {
    @BindView(R.id.check_count_view)
    lateinit var countView: TextView
    @BindView(R.id.simple_recycler_view)
    lateinit var recyclerView: SimpleCustomRecyclerView

    @Inject
    lateinit var presenter: CouponPagePresenterImpl

    override fun createPresenter(): CouponPagePresenterImpl {
        return presenter
    }

    override fun initViews() {
        appComponent.inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Item spacing comes from the dp_12 dimension resource, truncated to whole pixels by
        // toInt.
        recyclerView.getRecycler().addItemDecoration(TopBottomSpaceDecoration(AppUtils
                .getDimension(R.dimen.dp_12).toInt()))
        recyclerView.setLoadListener(object : SimpleCustomRecyclerView.LoadListener {
            override fun loadData(pageIndex: Int, pageSize: Int) {
                presenter.loadCouponPage(pageIndex, pageSize)
            }
        })
        val adapter = MyCouponAdapter(this)
        recyclerView.setAdapter(adapter)
        // Starts the first page load once the listener and adapter are in place.
        recyclerView.onRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_check_record_layout
    }

    override fun showPage(count: Int, list: List<CouponBean>?) {
        // The count line is hidden when count is zero or negative, but its text is set either way.
        // For example, a count of 5 shows the line with 5 in the sentence.
        countView.visibility = if (count > 0) View.VISIBLE else View.GONE
        countView.text = "您已累计核销" + count + "张券"
        // A null list is passed to setResult as it is.
        recyclerView.setResult(list)
    }
}
