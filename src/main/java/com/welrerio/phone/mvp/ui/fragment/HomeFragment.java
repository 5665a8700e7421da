/*
 * Shows the home screen: the injected AccountPresenter loads a HomeBean, and showHomeData spreads
 * it over the banner, icon grid, news, scrolling ads, four bank panels and service view. lazyLoad
 * builds a fingerprint from the user's id, birth address and certification, and when it has
 * changed it puts the refresh layout into its refreshing state. The layout's onRefresh callback
 * then asks the presenter to load. The presenter answers with showHomeData or showLoadError, which
 * swap between the content scroll view and the no-network view and stop the spinner. Item clicks
 * open links through AppUtils, and icon clicks first pass login, real-name and birth-address
 * checks.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.HomeBean;
import com.welrerio.data.bean.HomeIconBean;
import com.welrerio.data.contract.StatusContract;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.presenter.AccountPresenter;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.adapter.HomeIconAdapter;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.navigation.JumpTarget;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;
import com.welrerio.phone.util.ImageLoadUtils;
import com.welrerio.phone.widget.HomeAdvView;
import com.welrerio.phone.widget.HomeBankDepositView;
import com.welrerio.phone.widget.HomeBankInSureView;
import com.welrerio.phone.widget.HomeBankLoanView;
import com.welrerio.phone.widget.HomeBankMoneyView;
import com.welrerio.phone.widget.HomeBannerView;
import com.welrerio.phone.widget.HomeIconView;
import com.welrerio.phone.widget.HomeNewsView;
import com.welrerio.phone.widget.HomeServiceView;
import com.welrerio.phone.widget.MySwipeRefreshLayout;

import javax.inject.Inject;

/**
 * 首页界面
 */
public class HomeFragment extends BaseFragment implements StatusContract.View, MySwipeRefreshLayout.RefreshListener {
    /**
     * Shown together with errorView when loading fails and hidden on success; tapping it puts the
     * refresh layout back into its refreshing state.
     */
    @BindView(R.id.no_net_view)
    View noNetView;
    @BindView(R.id.error_view)
    TextView errorView;
    @BindView(R.id.scroll_view)
    View scrollView;
    @BindView(R.id.home_refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.home_banner_view)
    HomeBannerView<AddressItem> homeBannerView;
    @BindView(R.id.home_icon_view)
    HomeIconView<HomeIconBean> homeIconView;
    @BindView(R.id.home_news_view)
    HomeNewsView<AddressItem> homeNewsView;
    @BindView(R.id.home_bank_loan_view)
    HomeBankLoanView homeBankLoanView;
    @BindView(R.id.home_bank_deposit_view)
    HomeBankDepositView homeBankDepositView;
    @BindView(R.id.home_bank_insure_view)
    HomeBankInSureView homeBankInSureView;
    @BindView(R.id.home_bank_money_view)
    HomeBankMoneyView homeBankMoneyView;
    @BindView(R.id.home_service_view)
    HomeServiceView homeServiceView;
    @BindView(R.id.home_adv_view)
    HomeAdvView homeAdvView;

    @Inject
    AccountPresenter presenter;
    /**
     * Fingerprint of the user state last loaded for. The placeholder start value makes the first
     * lazyLoad see a change, unless the computed fingerprint equals the literal.
     */
    private String lastInfo = "lastInfo";

    @Override
    public Presenter getPresenter() {
        // Returns the field-injected presenter, which is null until injectDependencies has run.
        return getAccountPresenter();
    }

    @Override
    public void injectDependencies() {
        fragmentComponent.inject(this);
    }



    public AccountPresenter getAccountPresenter() {
        return presenter;
    }

    @Override
    public void initView(View view) {
        // Registers this fragment as the layout's RefreshListener; its onRefresh starts the load,
        // and its onLoadMore does nothing.
        refreshLayout.setOnlyRefresh(this);
        // Whenever the banner reports a selected item, that item's title is written into the
        // banner's own text view.
        homeBannerView.setSelectListener(this::showBannerTitle);
        homeBannerView.setClickListener(this::openBanner);
        // The icon grid delegates rendering: each HomeIconBean supplies an image URL, loaded
        // through ImageLoadUtils with default_img passed along, and its titles text.
        homeIconView.setListener(new HomeIconAdapter.BannerItemBinder<HomeIconBean>() {

            @Override
            public void bindImage(ImageView iconView, HomeIconBean homeIconBean) {
                ImageLoadUtils.loadImage(iconView, homeIconBean.getImg(), R.mipmap.default_img);
            }

            @Override
            public String getText(HomeIconBean homeIconBean) {
                return homeIconBean.getTitles();
            }
        });
        homeIconView.setClickListener(this::onIconClick);
        homeNewsView.setClickListener(this::onNewsClick);
        homeAdvView.setClickListener(this::onAdvClick);
        noNetView.setOnClickListener(this::onNoNetClick);
    }

    private void showBannerTitle(int index, AddressItem banner) {
        homeBannerView.getTextView().setText(banner.getTitle());
    }

    private void openBanner(int index, AddressItem addressItem) {
        AppUtils.openBannerLink(getContext(), addressItem);
    }

    private void onIconClick(int index, HomeIconBean iconBean) {
        handleIconJump(iconBean);
    }

    private void onNewsClick(int index, AddressItem addressItem) {
        AppUtils.openBannerLink(getContext(), addressItem);
    }

    private void onAdvClick(int index, AdvInfo advInfo) {
        AppUtils.openWebLink(getContext(), advInfo);
    }

    private void onNoNetClick(View view) {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void lazyLoad() {
        //用户登录信息发生变化，需要刷新列表
        String nextInfo = UserInfo.getUserId() + UserInfo.getBirthAddress() + UserInfo.isCertified();
        if (!lastInfo.equals(nextInfo)) {
            lastInfo = nextInfo;
            onViewReady();
        }
    }

    @Override
    public void onViewReady() {
        // Only sets the refreshing state; the request itself is made in onRefresh.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadHomeData();
    }

    @Override
    public void onLoadMore() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void showHomeData(HomeBean homeBean) {
        homeBannerView.setItems(homeBean.getBanners());
        homeIconView.setList(homeBean.getIcons());
        homeNewsView.setList(homeBean.getHeadNew());
        homeAdvView.setItems(homeBean.getMarqueeAdvertising());

        noNetView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
        // Resets the scroll position so that every successful reload starts at the top of the
        // page.
        scrollView.scrollTo(0, 0);

        // A missing bank section passes null to all four bank views, so each setModel must accept
        // null.
        homeBankLoanView.setModel(homeBean.getHomeBankBean() == null ? null : homeBean.getHomeBankBean().loanBean);
        homeBankInSureView.setModel(homeBean.getHomeBankBean() == null ? null : homeBean.getHomeBankBean().inSureBean);
        homeBankMoneyView.setModel(homeBean.getHomeBankBean() == null ? null : homeBean.getHomeBankBean().moneyBean);
        homeBankDepositView.setModel(homeBean.getHomeBankBean() == null ? null : homeBean.getHomeBankBean().depositBean);

        // The service view shows to everyone and is refreshed each time: the bank entry (a login) to
        // unverified users, the member's bank channels to verified ones.
        homeServiceView.setVisibility(View.VISIBLE);
        homeServiceView.refresh();
    }

    @Override
    public void showLoadError(String message) {
        // Failure path mirrors showHomeData: error text and noNetView shown, content hidden, spinner
        // stopped.
        errorView.setText(message);
        noNetView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
    }

    private void handleIconJump(HomeIconBean iconBean) {
        // The gates run in order: login, real-name, then birth address. Each check runs only if
        // the icon asks for it, and the first one that fails ends the jump before the analytics
        // event is recorded.
        if (iconBean == null) return;
        if (iconBean.isNeedLogin() && !AuthUtils.checkLogin(getContext())) {
            return;
        }
        if (iconBean.isNeedVerifyName() && !AuthUtils.checkRealNameAuth(getContext())) {
            return;
        }
        if (iconBean.isNeedSetAddress() && !AuthUtils.checkBirthAddress(getContext())) {
            return;
        }
        AnalyticsHelper.recordEventWithValue(getContext(), "shouyedaohang", iconBean.getTitles());

        // Jump type "2" opens the icon's URL in WebActivity; every other value, null included,
        // goes to JumpTarget with the title and jump key.
        if ("2".equals(iconBean.getJumpType())) {
            AppUtils.startWebActivity(getActivity(), WebActivity.class, iconBean.getUrls());
        } else {
            JumpTarget.open(getActivity(), iconBean.getTitles(), iconBean.getJumpKey());
        }
    }
}
