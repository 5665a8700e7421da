/*
 * Shows one pager tab per sub-area of the ProjectBean passed in its arguments, each tab a
 * GovernmentPublishFragment built from the parent bean's id and the sub-area's id. Loading starts
 * on the first lazyLoad, or when the empty-state text is tapped. loadData asks the presenter for
 * the areas and switches to the progress bar. The presenter answers through showAddressList, which
 * either shows the empty text or refills and reattaches the shared pager adapter.
 */
package com.welrerio.phone.mvp.ui.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.welrerio.data.bean.ProjectBean
import com.welrerio.data.contract.AddressListContract
import com.welrerio.data.presenter.AddressPresenterImpl
import com.welrerio.data.util.ListUtils
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.FragmentPagerTabAdapter
import javax.inject.Inject

class PublishItemFragment : BaseFragment<AddressPresenterImpl>(), AddressListContract.AddressListView {
    override fun getPresenter(): AddressPresenterImpl {
        return addressPresenter
    }

    @Inject
    lateinit var addressPresenter:AddressPresenterImpl

    @BindView(R.id.service_tab_layout)
    lateinit var tabLayout:TabLayout
    @BindView(R.id.service_view_pager)
    lateinit var viewPager:ViewPager
    @BindView(R.id.progress_bar)
    lateinit var progressBar:ProgressBar
    @BindView(R.id.null_text_view)
    lateinit var nullTextView:TextView

    /**
     * Lazy, so one adapter instance is kept for the fragment's life; showAddressList clears it
     * before each refill instead of creating a new one.
     */
    private val pagerAdapter: FragmentPagerTabAdapter by lazy { FragmentPagerTabAdapter(childFragmentManager) }

    private lateinit var keyBean: ProjectBean

    private var dataLoaded = false
    override fun injectDependencies() {
        fragmentComponent.inject(this)
    }

    override fun initView(view: View?) {
        val bundle = arguments
        // The cast is non-null, so a fragment created without a KEY argument (not through
        // newInstance) throws here.
        keyBean = bundle?.getSerializable(KEY) as ProjectBean

        nullTextView.setOnClickListener {
            loadData()
        }

        isViewCreated = true
    }

    override fun lazyLoad() {
        if (!dataLoaded){
            loadData()
            // Only guards lazyLoad; the retry tap on nullTextView calls loadData directly, so it
            // can reload any number of times.
            dataLoaded = true
        }
    }

    private fun loadData(){
        // Detaches the adapter so old pages are dropped while the new request runs;
        // showAddressList reattaches it only on a non-empty result.
        viewPager.adapter = null
        addressPresenter.loadColumnAreas(keyBean)
        progressBar.visibility = View.VISIBLE
        viewPager.visibility = View.GONE
        nullTextView.visibility = View.GONE
    }

    override fun showAddressList(list: List<ProjectBean>?) {
        progressBar.visibility = View.GONE
        // Both a null list and an empty list end in the empty-text state, whose click listener
        // retries the load.
        if (ListUtils.isEmpty(list)){
            nullTextView.visibility = View.VISIBLE
            return
        }

        nullTextView.visibility = View.GONE

        pagerAdapter.clearFragments()
        list?.forEach {
            pagerAdapter.addFragment(
                    GovernmentPublishFragment.newInstance(
                            keyBean.id,
                            it.id
                    ), it.name
            )
        }

        viewPager.adapter = pagerAdapter
        // The limit equals the page count, so every tab's fragment stays alive once created; with
        // 5 areas all 5 pages are kept.
        viewPager.offscreenPageLimit = pagerAdapter.count
        // Called after the adapter is set so the tabs take their titles from the adapter, which
        // are each area's name.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.visibility = View.VISIBLE
        viewPager.setCurrentItem(0, false)
    }

    override fun getLayoutId(): Int = R.layout.fragment_publish_item_layout

    companion object FACTORY {
        private const val KEY = "key"

        fun newInstance(key: ProjectBean): PublishItemFragment{
            val bundle = Bundle()
            bundle.putSerializable(KEY, key)
            val fragment = PublishItemFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
