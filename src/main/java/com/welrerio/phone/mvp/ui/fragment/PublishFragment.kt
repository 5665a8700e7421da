/*
 * Shows a tab strip with a swipeable pager, one page per column returned by the address presenter,
 * each page built by PublishItemFragment.FACTORY. lazyLoad records an analytics event on every
 * visit. It reloads only when the user id and pid pair has changed, and onViewReady then hides the
 * pager behind a progress bar and calls loadColumns. showAddressList rebuilds the single lazily
 * created adapter and shows the pager again.
 */
package com.welrerio.phone.mvp.ui.fragment

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.welrerio.data.bean.ProjectBean
import com.welrerio.data.contract.AddressListContract
import com.welrerio.data.presenter.AddressPresenterImpl
import com.welrerio.data.util.UserInfo
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.FragmentPagerTabAdapter
import com.welrerio.phone.util.AnalyticsHelper
import com.welrerio.phone.util.AppUtils
import javax.inject.Inject

class PublishFragment : BaseFragment<AddressPresenterImpl>(), AddressListContract.AddressListView {

    /**
     * Created once and reused; each reload clears and refills it rather than building a new one.
     */
    private val pagerAdapter by lazy {
        FragmentPagerTabAdapter(childFragmentManager)
    }

    @BindView(R.id.service_tab_layout)
    lateinit var tabLayout: TabLayout
    @BindView(R.id.service_view_pager)
    lateinit var viewPager: ViewPager
    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar
    /**
     * The key always contains "-", so this starting value never matches and the first lazyLoad
     * always loads. For example, user 12 with pid 3 gives "12-3", and a repeat visit with the same
     * pair returns early.
     */
    private var cacheKey = "false"

    @Inject
    lateinit var addressPresenter: AddressPresenterImpl
    override fun getPresenter() = addressPresenter

    override fun injectDependencies() {
        fragmentComponent.inject(this)
    }

    override fun initView(view: View) {
        // Adds the status bar height to the existing top padding, so the content starts below the
        // status bar.
        view.setPadding(view.paddingLeft, view.paddingTop + AppUtils.getStatusBarHeight(context), view.paddingRight, view.paddingBottom)
    }

    override fun lazyLoad() {
        // Recorded before the key check, so it fires even when nothing is reloaded.
        AnalyticsHelper.recordEventWithValue(context, "shouyedaohang", "政府发布")
        // Reload only when the key built from the user data has changed
        val key = "${UserInfo.getUserId()}-${UserInfo.getPid()}"
        if (cacheKey == key) {
            return
        }
        cacheKey = key
        onViewReady()
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_publish_layout

    override fun onViewReady() {
        // Detaches the adapter before the reload, so the pager does not show the old pages while
        // the adapter's fragments are being cleared.
        viewPager.adapter = null
        presenter.loadColumns()
        progressBar.visibility = View.VISIBLE
        viewPager.visibility = View.GONE
    }

    override fun showAddressList(list: List<ProjectBean>?) {
        pagerAdapter.clearFragments()
        // A null list leaves the adapter empty, and the pager shows no tabs.
        list?.forEach {
            this@PublishFragment.pagerAdapter.addFragment(PublishItemFragment.FACTORY.newInstance(it), it.name)
        }
        viewPager.adapter = this@PublishFragment.pagerAdapter
        // Keeps every column page alive at once, so switching tabs does not rebuild pages.
        viewPager.offscreenPageLimit = pagerAdapter.count
        // Runs after the adapter is set, because the tabs are built from the adapter's pages and
        // the titles given to addFragment.
        tabLayout.setupWithViewPager(viewPager)
        progressBar.visibility = View.GONE
        viewPager.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
