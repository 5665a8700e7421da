/*
 * Shows a home-screen card for a bank deposit product through data binding. Each of the three
 * constructors installs the same two click handlers. Tapping the inner item logs an event and
 * opens the bound model's linkUrl in WebActivity. Tapping the outer card logs a different event
 * and opens BankDepositListActivity. setModel chooses the visibility and pushes the model into the
 * binding, and the item handler reads it back from there when tapped.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.welrerio.data.bean.BankDepositBean;
import com.welrerio.data.util.StringUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.binding.BankDepositBinding;
import com.welrerio.phone.mvp.ui.bank.BankDepositListActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AnalyticsHelper;
import com.welrerio.phone.util.AppUtils;

public class HomeBankDepositView extends ConstraintLayout {

    /**
     * This initializer runs right after super(...) returns and before the rest of each constructor
     * body, so getContext() is already valid. It inflates the layout and attaches it to this view.
     */
    private BankDepositBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.home_bank_deposit_layout, this, true);

    public HomeBankDepositView(Context context) {
        super(context);
        // The inner item consumes its own taps, so a tap there fires only this handler and not the
        // outer card's handler below.
        binding.depositItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event is logged before the model check, so a tap is recorded even when no
                // page opens.
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "存款");
                // Uses the model last passed to setModel, which hides the card when that model is
                // null. Before the first setModel the card shows with no model, and a tap opens
                // nothing.
                if(binding.getDeposit() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getDeposit().linkUrl);
                }
            }
        });
        // This handler needs no model, so the list screen opens even before setModel or while no
        // deposit is bound.
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "存款-更多");
                AppUtils.startActivity(getContext() , BankDepositListActivity.class);
            }
        });
    }

    /**
     * Repeats the same two handlers as the first constructor. A change to click behaviour must be
     * made in all three constructors.
     */
    public HomeBankDepositView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding.depositItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "存款");
                if(binding.getDeposit() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getDeposit().linkUrl);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "存款-更多");
                AppUtils.startActivity(getContext() , BankDepositListActivity.class);
            }
        });
    }

    public HomeBankDepositView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding.depositItem.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsHelper.recordEventWithValue(v.getContext() , "yinghangfuwu" , "存款");
                if(binding.getDeposit() != null) {
                    AppUtils.startWebActivity(getContext(), WebActivity.class, binding.getDeposit().linkUrl);
                }
            }
        });
        binding.rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsHelper.recordEventWithValue(view.getContext() , "yinghangfuwu" , "存款-更多");
                AppUtils.startActivity(getContext() , BankDepositListActivity.class);
            }
        });
    }

    /**
     * The card is GONE when the model is null or its id is empty, for example a bean with an empty
     * id. The model is still stored in the binding either way, so the item handler reads whatever
     * was passed last.
     */
    public void setModel(BankDepositBean model) {
        setVisibility(model == null || StringUtils.isEmpty(model.id) ? GONE : VISIBLE);
        binding.setDeposit(model);
    }
}
