/*
 * Shows a home-screen card for a bank loan product through data binding. Every constructor
 * installs the same pair of click handlers. The inner loan item logs an event and opens the bound
 * bean's linkUrl in WebActivity. The outer card logs a separate event and opens
 * BankLoanListActivity. setModel controls visibility and stores the bean that the item handler
 * reads back on each tap.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.BankLoanBinding;
import com.welrerio.phone.mvp.ui.bank.BankLoanListActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;

public class HomeBankLoanView extends ConstraintLayout {

    /**
     * Field initializers run after super(...) returns and before the constructor body, which is
     * why getContext() is usable here and why binding is ready for the listeners.
     */
    private BankLoanBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_bank_loan_layout, this, true);

    public HomeBankLoanView(Context context) {
        super(context);
        // Taps on the inner loan item stop at its own listener, so the outer card's handler does
        // not fire for them.
        binding.loanItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Recorded before the model is checked, so a tap is logged even when nothing
                // opens.
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "贷款");
                // Depends on setModel, which sets the card GONE when the loan bean is null. Before
                // the first setModel the card shows with no bean, and a tap opens nothing.
                if(binding.getLoan() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getLoan().linkUrl);
                }
            }
        });
        // This works without a bean, so the loan list can open before setModel has been called.
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "贷款-更多");
                AppUtils.startActivity(getContext() , BankLoanListActivity.class);
            }
        });
    }

    /**
     * Duplicates the handlers of the first constructor. Keep all three constructors in step when
     * changing them.
     */
    public HomeBankLoanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding.loanItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "贷款");
                if(binding.getLoan() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getLoan().linkUrl);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "贷款-更多");
                AppUtils.startActivity(getContext() , BankLoanListActivity.class);
            }
        });
    }

    public HomeBankLoanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding.loanItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "贷款");
                if(binding.getLoan() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getLoan().linkUrl);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "贷款-更多");
                AppUtils.startActivity(getContext() , BankLoanListActivity.class);
            }
        });
    }

    /**
     * The card is hidden when the bean is null or its id is empty. The bean is bound regardless,
     * and the item handler uses whichever bean was set last.
     */
    public void setModel(BankLoanBean loanBean) {
        setVisibility(loanBean == null || StringUtils.isEmpty(loanBean.id) ? GONE : VISIBLE);
        binding.setLoan(loanBean);
    }
}
