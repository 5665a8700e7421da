/*
 * Shows a home-screen card for a bank wealth-management product through data binding. All three
 * constructors attach the same two click handlers. The inner item logs an event and opens the
 * bound bean's linkUrl in WebActivity. The outer card logs another event and opens
 * BankMoneyListActivity. setModel sets the card's visibility and stores the bean that the item
 * handler reads when tapped.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.BankMoneyBinding;
import com.welrerio.phone.mvp.ui.bank.BankMoneyListActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;

public class HomeBankMoneyView extends ConstraintLayout {

    /**
     * Because field initializers run after super(...) returns, getContext() is valid here, and the
     * inflated binding exists before any constructor body adds listeners.
     */
    private BankMoneyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_bank_money_layout, this, true);

    public HomeBankMoneyView(Context context) {
        super(context);
        // The inner item takes its own taps, so the outer card's listener does not run as well.
        binding.moneyItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event is sent before the model check, so a tap without a bound bean is still
                // logged.
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "理财");
                // Uses the bean from setModel. A null bean makes the card GONE; before the first
                // setModel the card shows with no bean, and a tap opens nothing.
                if(binding.getMoney() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getMoney().linkUrl);
                }
            }
        });
        // Opens the list screen without reading any bean, so it works before setModel as well.
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "理财-更多");
                AppUtils.startActivity(getContext() , BankMoneyListActivity.class);
            }
        });
    }

    /**
     * Same handlers as the first constructor. Any change has to be made in all three constructors.
     */
    public HomeBankMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding.moneyItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "理财");
                if(binding.getMoney() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getMoney().linkUrl);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "理财-更多");
                AppUtils.startActivity(getContext() , BankMoneyListActivity.class);
            }
        });
    }

    public HomeBankMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding.moneyItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "理财");
                if(binding.getMoney() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getMoney().linkUrl);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "理财-更多");
                AppUtils.startActivity(getContext() , BankMoneyListActivity.class);
            }
        });
    }

    /**
     * GONE for a null bean or one whose id is empty, VISIBLE otherwise. The bean is stored in the
     * binding even when the card is hidden.
     */
    public void setModel(BankMoneyBean money) {
        setVisibility(money == null || StringUtils.isEmpty(money.id) ? GONE : VISIBLE);
        binding.setMoney(money);
    }
}
