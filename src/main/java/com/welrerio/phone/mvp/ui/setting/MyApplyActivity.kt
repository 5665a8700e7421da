/*
 * Two-tab screen listing the user's subsidy application records and bank product application
 * records, with no presenter. initData records an analytics event. It then fills a
 * FragmentPagerTabAdapter on supportFragmentManager with the two record fragments and their tab
 * titles, and links the TabLayout to the pager.
 */
package com.welrerio.phone.mvp.ui.setting

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import butterknife.BindView
import com.welrerio.data.mvp.MvpView
import com.welrerio.data.mvp.Presenter
import com.welrerio.phone.R
import com.welrerio.phone.mvp.ui.adapter.FragmentPagerTabAdapter
import com.welrerio.phone.mvp.ui.base.BaseActivity
import com.welrerio.phone.mvp.ui.fragment.ApplyBankRecordFragment
import com.welrerio.phone.mvp.ui.fragment.ApplySubsidyRecordFragment
import com.welrerio.phone.util.AnalyticsHelper

/**
 * 我的申请页面
 */
class MyApplyActivity : BaseActivity<Presenter<MvpView>>(){
    override fun getLayoutId(): Int = R.layout.activity_my_apply_layout

    override fun initViews() {

    }

    @BindView(R.id.service_tab_layout)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.service_view_pager)
    lateinit var viewPager: ViewPager

    override fun initData(savedInstanceState: Bundle?) {
        AnalyticsHelper.recordEvent(this, "wodeshenqing")

        val adapter = FragmentPagerTabAdapter(supportFragmentManager)
        adapter.addFragment(ApplySubsidyRecordFragment(), "补贴申请记录")
        adapter.addFragment(ApplyBankRecordFragment(), "银行产品申请记录")
        viewPager.adapter = adapter
        // Run after the adapter is set so each tab takes the title passed to addFragment.
        tabLayout.setupWithViewPager(viewPager)
        // Set to the page count (2), so both record fragments stay alive when switching tabs.
        viewPager.offscreenPageLimit = adapter.count
    }

    override fun createPresenter(): Presenter<MvpView>? = null
}
