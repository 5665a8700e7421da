/*
 * Shows paged government publications for one column and area. newInstance stores both IDs in the
 * fragment arguments, and initView reads them back into fields. Each page request then sends both
 * IDs, with the page index and size, to AreaListPresenterImpl. lazyLoad refreshes only on its
 * first call, and results return through showList.
 */
package com.welrerio.phone.mvp.ui.fragment

import android.os.Bundle
import android.view.View
import butterknife.BindView
import com.welrerio.data.bean.Area
import com.welrerio.data.contract.AreaListContract
import com.welrerio.data.presenter.AreaListPresenterImpl
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.GovernmentPublishAdapter
import com.welrerio.phone.widget.SimpleCustomRecyclerView
import javax.inject.Inject

class GovernmentPublishFragment : BaseFragment<AreaListPresenterImpl>(), AreaListContract.AreaListView {
    @Inject
    lateinit var areaListPresenter: AreaListPresenterImpl

    @BindView(R.id.simple_recycler_view)
    lateinit var customRecyclerView: SimpleCustomRecyclerView

    /**
     * Starts empty and is filled from the arguments in initView; it is read on every page request.
     */
    private var publishColumnId = ""

    private var areaId = ""

    override fun getLayoutId(): Int
        = R.layout.simple_custom_recycler_view_layout

    private var loaded = false

    override fun getPresenter(): AreaListPresenterImpl
        = areaListPresenter

    override fun injectDependencies() {
        fragmentComponent.inject(this)
    }

    override fun initView(view: View?) {

        val bundle = arguments
        // Missing arguments or a missing key leave the ID empty rather than null, so the presenter
        // always receives a non-null string.
        publishColumnId = bundle?.getString("publishColumnId") ?: ""

        areaId = bundle?.getString("areaId") ?: ""

        customRecyclerView.setLoadListener(object : SimpleCustomRecyclerView.LoadListener {
            override fun loadData(pageIndex: Int, pageSize: Int) {
                // Both IDs are read from the fields at request time, and they do not change after
                // initView.
                areaListPresenter.loadAreaList(publishColumnId, areaId, pageIndex, pageSize)
            }
        })
        // context!! throws if the fragment is detached at this point.
        customRecyclerView.setAdapter(GovernmentPublishAdapter(context!!))
        isViewCreated = true
    }

    // Loads the first page only once.
    override fun lazyLoad() {
        if (!loaded) {
            loaded = true
            customRecyclerView.onRefresh()
        }
    }

    override fun showList(list: List<Area>?) {
        // Unlike the record lists, no empty-result message is passed here.
        customRecyclerView.setResult(list)
    }

    companion object {
        /**
         * Putting the IDs in arguments, and not in constructor parameters, lets the framework
         * restore them when it recreates the fragment, since it uses the no-argument constructor.
         */
        fun newInstance(publishColumnId: String, areaId: String): GovernmentPublishFragment {

            val args = Bundle()
            args.putString("publishColumnId", publishColumnId)
            args.putString("areaId", areaId)
            val fragment = GovernmentPublishFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
