/*
 * Shows news in tabs, one per area. initData asks the injected RefreshPresenter to refresh, and
 * the presenter reports the areas through showColumns, which builds one NewsItemFragment per area,
 * sets them on the ViewPager and links the tab layout to it. The presenter is injected in
 * initViews.
 */
package com.welrerio.phone.mvp.ui.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.welrerio.data.bean.AreaSummary;
import com.welrerio.data.contract.OptionContract;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.presenter.RefreshPresenter;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.FragmentPagerTabAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.fragment.NewsItemFragment;
import com.welrerio.phone.widget.FixIndicatorWidthTabLayout;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class NewsActivity extends BaseActivity implements OptionContract.View{
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.service_tab_layout)
    FixIndicatorWidthTabLayout tabLayout;
    @BindView(R.id.service_view_pager)
    ViewPager viewPager;

    @Inject
    RefreshPresenter presenter;

    @Override
    public void initViews() {
        appComponent.inject(this);

    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Tabs appear only when showColumns receives the areas.
        presenter.refresh();
    }

    @Override
    public void showColumns(List<AreaSummary> columns) {
        // With a null list no adapter is set, so no tabs appear; an empty list still installs an
        // adapter with no pages.
        if(columns == null){
            return;
        }
        FragmentPagerTabAdapter pagerTabAdapter = new FragmentPagerTabAdapter(getSupportFragmentManager());
        for(AreaSummary column:columns) {
            // Each fragment gets the area's name, id and needLogin flag; the name also becomes the
            // tab title, and tabs follow the list order.
            pagerTabAdapter.addFragment(NewsItemFragment.newInstance(column.getName(),column.get_id(),column.isNeedLogin()),column.getName());
        }
        viewPager.setAdapter(pagerTabAdapter);
        // Linked after setAdapter, so the tabs are built from the adapter's titles.
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the page count: with 4 areas it is 4, more than the 3 other pages on
        // either side, so no page is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_layout;
    }
}
