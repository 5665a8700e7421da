/*
 * Shows a home-screen card for a bank insurance product through data binding. The three
 * constructors set up identical handlers. A tap on the inner product item logs an event and opens
 * the bound bean's linkUrl in WebActivity. A tap on the outer card logs another event and opens
 * BankInsureListActivity. setModel shows or hides the card and stores the bean in the binding,
 * where the item handler finds it when tapped.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.BankInsureBinding;
import com.welrerio.phone.mvp.ui.bank.BankInsureListActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;

public class HomeBankInSureView extends ConstraintLayout {

    /**
     * Runs after super(...) in every constructor and before its body, so getContext() works and
     * the listeners below can reach the inflated views.
     */
    private BankInsureBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_bank_insure_layout, this, true);

    public HomeBankInSureView(Context context) {
        super(context);
        // The inner product item handles its own taps, so the outer card's listener does not also
        // run for them.
        binding.productItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logging comes before the null check, so taps with no bound product are still
                // counted.
                AnalyticsHelper.recordEventWithValue(v.getContext(), "yinghangfuwu" ,"保险");
                // Reads the model from setModel. A null model leaves the card GONE; before the
                // first setModel the card shows with no model, and a tap opens nothing.
                if(binding.getProduct() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getProduct().linkUrl);
                }
            }
        });
        // This handler does not depend on setModel, so the list screen opens whatever product is
        // bound.
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext(), "yinghangfuwu" ,"保险-更多");
                AppUtils.startActivity(getContext() , BankInsureListActivity.class);
            }
        });
    }

    /**
     * Same wiring as the first constructor, so edits to the click handling must be copied into all
     * three.
     */
    public HomeBankInSureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding.productItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordEventWithValue(v.getContext(), "yinghangfuwu" ,"保险");
                if(binding.getProduct() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getProduct().linkUrl);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext(), "yinghangfuwu" ,"保险-更多");
                AppUtils.startActivity(getContext() , BankInsureListActivity.class);
            }
        });
    }

    public HomeBankInSureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding.productItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordEventWithValue(v.getContext(), "yinghangfuwu" ,"保险");
                if(binding.getProduct() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getProduct().linkUrl);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext(), "yinghangfuwu" ,"保险-更多");
                AppUtils.startActivity(getContext() , BankInsureListActivity.class);
            }
        });
    }

    /**
     * A null bean or one with an empty id gives GONE, otherwise VISIBLE. The bean is bound even
     * when the card is hidden.
     */
    public void setModel(BankInSureBean insureBean) {
        setVisibility( insureBean == null || StringUtils.isEmpty(insureBean.id) ? GONE : VISIBLE);
        binding.setProduct(insureBean);
    }
}
