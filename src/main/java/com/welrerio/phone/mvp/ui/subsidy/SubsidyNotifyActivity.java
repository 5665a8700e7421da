/*
 * Screen for subsidy notices grouped by area. initData asks AreaListPresenter for addresses and
 * shows a waiting message. showItems then builds one SubsidyNotifyFragment tab per returned
 * address, or shows toastLayout when none come back.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.AreaItem;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.HomeContract;
import com.welrerio.data.presenter.AreaListPresenter;
import com.welrerio.data.util.ListUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.FragmentPagerTabAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.fragment.SubsidyNotifyFragment;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class SubsidyNotifyActivity extends BaseActivity implements HomeContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.tab_view)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toast_layout)
    View toastLayout;

    @Inject
    AreaListPresenter presenter;

    @Override
    public void initViews() {
        // Fills the presenter field that createPresenter returns.
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subsidy_policy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("补贴公示");
        // The answer to this request arrives in showItems.
        presenter.loadBirthAddress();

        // The waiting text is shown through the base activity until showItems handles the result.
        showError("加载中，请稍等...");
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    /**
     * Subsidy notice records are not used by this screen.
     */
    @Override
    public void showPubRecords(List<AreaItem> records) {

    }

    @Override
    public void showItems(List<AddressInfo> addressInfoList) {
        showLoading();
        // For a null or empty list, only the empty-state layout is shown and no pager adapter is
        // set.
        if (ListUtils.isEmpty(addressInfoList)) {
            toastLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            toastLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, so a repeated result replaces all tabs.
            FragmentPagerTabAdapter adapter = new FragmentPagerTabAdapter(getSupportFragmentManager());
            for (AddressInfo addressInfo : addressInfoList) {
                // Tabs follow the list order and take their titles from each address name.
                adapter.addFragment(SubsidyNotifyFragment.newInstance(addressInfo), addressInfo.getName());
            }
            viewPager.setAdapter(adapter);
            // This must follow setAdapter so the tabs are created from the adapter's pages.
            tabLayout.setupWithViewPager(viewPager);
            // The off-screen limit equals the page count; for example, 5 areas give a limit of 5,
            // so pages are kept while switching tabs.
            viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        }
    }
}
