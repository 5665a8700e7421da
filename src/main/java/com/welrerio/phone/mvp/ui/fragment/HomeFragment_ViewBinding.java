/*
 * Fills each @BindView field of HomeFragment with the view of the matching id under source, so the
 * fragment's handlers can use them after binding. unbind clears only this binder's target
 * reference.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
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

/**
 * Generic in T so the same binder also serves subclasses of HomeFragment and writes their
 * inherited fields.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public HomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // noNetView and scrollView are plain View fields, so they are fetched without a type
        // check. Every other field goes through findRequiredViewAsType, which throws an exception
        // quoting the field description on a missing id or wrong type.
        target.noNetView = Utils.findRequiredView(source, R.id.no_net_view, "field 'noNetView'");
        target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", TextView.class);
        target.scrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
        // The raw HomeBannerView, HomeIconView and HomeNewsView classes are assigned to fields
        // declared with type arguments, so those arguments are not checked here.
        target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", HomeBannerView.class);
        target.homeIconView = Utils.findRequiredViewAsType(source, R.id.home_icon_view, "field 'homeIconView'", HomeIconView.class);
        target.homeNewsView = Utils.findRequiredViewAsType(source, R.id.home_news_view, "field 'homeNewsView'", HomeNewsView.class);
        target.homeBankLoanView = Utils.findRequiredViewAsType(source, R.id.home_bank_loan_view, "field 'homeBankLoanView'", HomeBankLoanView.class);
        target.homeBankDepositView = Utils.findRequiredViewAsType(source, R.id.home_bank_deposit_view, "field 'homeBankDepositView'", HomeBankDepositView.class);
        target.homeBankInSureView = Utils.findRequiredViewAsType(source, R.id.home_bank_insure_view, "field 'homeBankInSureView'", HomeBankInSureView.class);
        target.homeBankMoneyView = Utils.findRequiredViewAsType(source, R.id.home_bank_money_view, "field 'homeBankMoneyView'", HomeBankMoneyView.class);
        target.homeServiceView = Utils.findRequiredViewAsType(source, R.id.home_service_view, "field 'homeServiceView'", HomeServiceView.class);
        target.homeAdvView = Utils.findRequiredViewAsType(source, R.id.home_adv_view, "field 'homeAdvView'", HomeAdvView.class);
    }

    @Override
    public void unbind() {
        // The fragment's view fields stay set; only the reference held by this binder is dropped.
        target = null;
    }

}
