/*
 * Screen for subsidy policies grouped by area, following the same flow as the notice screen but
 * with a different presenter and fragment. initData asks TownListPresenter for addresses while a
 * waiting message is shown. showItems then builds one SubsidyPolicyFragment tab per address, or
 * shows toastLayout when the list is null or empty.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.SubsidyPolicyBean;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.contract.CategoryContract;
import com.welrerio.data.presenter.TownListPresenter;
import com.welrerio.data.util.ListUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.FragmentPagerTabAdapter;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.fragment.SubsidyPolicyFragment;
import com.welrerio.phone.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class SubsidyPolicyNewActivity extends BaseActivity implements CategoryContract.View {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.tab_view)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toast_layout)
    View toastLayout;

    @Inject
    TownListPresenter presenter;

    @Override
    public void initViews() {
        // Fills the presenter field that createPresenter returns.
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with SubsidyNotifyActivity, so both screens bind the same view ids.
        return R.layout.activity_subsidy_policy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBarView.setTitleText("补贴政策");
        // The result of this request is delivered to showItems.
        presenter.loadBirthAddress();

        showError("加载中，请稍等...");
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void showItems(List<AddressInfo> addressInfoList) {
        showLoading();
        // For an empty result, only the empty-state layout shows and the pager is given no
        // adapter.
        if (ListUtils.isEmpty(addressInfoList)) {
            toastLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        } else {
            toastLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // The adapter is built fresh on each call, with one page per address in list order,
            // titled with the address name.
            FragmentPagerTabAdapter adapter = new FragmentPagerTabAdapter(getSupportFragmentManager());
            for (AddressInfo addressInfo : addressInfoList) {
                adapter.addFragment(SubsidyPolicyFragment.newInstance(addressInfo), addressInfo.getName());
            }
            viewPager.setAdapter(adapter);
            // This runs after setAdapter so the tabs are created from the adapter's pages.
            tabLayout.setupWithViewPager(viewPager);
            // The limit equals the page count; for example, 3 areas give 3, so no policy page is
            // dropped while switching tabs.
            viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
        }
    }

    /**
     * Policy results are not used by this screen.
     */
    @Override
    public void showSubsidyPolicies(List<SubsidyPolicyBean> policies) {
    }
}
