/*
 * Lists the user's bank application records in a paged SimpleCustomRecyclerView backed by
 * GoodsListPresenterImpl. initView connects the list's page requests to the presenter, installs
 * the adapter and a spacing decoration, and then sets isViewCreated. lazyLoad starts the first
 * refresh only once per fragment instance. The presenter reports each page back through showList,
 * which passes it to the list. lazyLoad touches customRecyclerView, so it relies on initView
 * having bound the list first.
 */
package com.welrerio.phone.mvp.ui.fragment

import android.graphics.Canvas
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.BindView
import com.welrerio.data.bean.ApplyRecordBean
import com.welrerio.data.contract.GoodsListContract
import com.welrerio.data.presenter.GoodsListPresenterImpl
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.ApplyBankRecordAdapter
import com.welrerio.phone.util.AppUtils
import com.welrerio.phone.util.decoration.BaseItemDecoration
import com.welrerio.phone.widget.SimpleCustomRecyclerView
import javax.inject.Inject

class ApplyBankRecordFragment : BaseFragment<GoodsListPresenterImpl>(), GoodsListContract.GoodsListView {
    /**
     * Filled in by injectDependencies; getPresenter hands this same instance to the base fragment.
     */
    @Inject
    lateinit var goodsListPresenter: GoodsListPresenterImpl

    @BindView(R.id.simple_recycler_view)
    lateinit var customRecyclerView: SimpleCustomRecyclerView

    override fun getLayoutId(): Int
        = R.layout.simple_custom_recycler_view_layout

    /**
     * Set on the first lazyLoad, so later calls do not refresh the list again and reset what is
     * already loaded.
     */
    private var loaded = false

    override fun getPresenter(): GoodsListPresenterImpl
        = goodsListPresenter

    override fun injectDependencies() {
        fragmentComponent.inject(this)
    }

    override fun initView(view: View?) {
        // Each page request from the list is forwarded unchanged, so paging state lives in the
        // list and not in this fragment.
        customRecyclerView.setLoadListener(object : SimpleCustomRecyclerView.LoadListener {
            override fun loadData(pageIndex: Int, pageSize: Int) {
                goodsListPresenter.loadGoodsList(pageIndex, pageSize)
            }
        })
        // context!! throws if the fragment is not attached at this point.
        customRecyclerView.setAdapter(ApplyBankRecordAdapter(context!!))
        customRecyclerView.recycler.addItemDecoration(BankRecordSpacingDecoration())
        // Set only after the listener and adapter are in place, so the view counts as ready only
        // once a load can actually be served.
        isViewCreated = true
    }

    // Loads the first page only once.
    override fun lazyLoad() {
        if (!loaded) {
            loaded = true
            customRecyclerView.onRefresh()
        }
    }

    override fun showList(list: List<ApplyRecordBean>?) {
        // The no-records message is passed along with the page, so the list has text for an empty
        // or null result.
        customRecyclerView.setResult(list, "暂无申请记录")
    }

    /**
     * Adds a gap above the first record only and draws nothing.
     */
    class BankRecordSpacingDecoration : BaseItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val holder = parent.getChildViewHolder(view)

            // Only adapter position 0 gets the gap; a holder that is being removed reports
            // NO_POSITION (-1) and gets none. RecyclerView zeroes outRect before this call, so
            // every other item gets no offset.
            if (holder.adapterPosition == 0) {
                // The dimension is truncated when converted to whole pixels; for example, 27.5 px
                // becomes a 27 px top offset.
                outRect.set(0, AppUtils.getDimension(R.dimen.dp_10).toInt(), 0, 0)
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Nothing is drawn; only the top offset is applied.
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
