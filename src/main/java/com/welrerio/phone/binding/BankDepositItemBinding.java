/*
 * Declares the abstract binding for one deposit item layout. It exposes the amount, rate, date,
 * money, limit and type text views and the root constraint layout as public final fields, together
 * with the deposit bean they are bound from. BankDepositItemBindingImpl fills these fields from
 * the mapped view array and implements setDeposit, which BankDepositBindingImpl calls to pass down
 * its own bean.
 */
package com.welrerio.phone.binding;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.data.bean.BankDepositBean;

public abstract class BankDepositItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView amountBottomView;
    @NonNull
    public final TextView rateView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView moneyView;
    @NonNull
    public final TextView limitView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView typeView;
    /**
     * Assigned only through setDeposit, because this class offers no getter for it.
     */
    @Bindable
    protected BankDepositBean deposit;

    protected BankDepositItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView amount_bottom_view, TextView rate_view, TextView date_view, TextView money_view, TextView limit_view, ConstraintLayout root_layout, TextView type_view) {
        super(bindingComponent, root, localFieldCount);
        this.amountBottomView = amount_bottom_view;
        this.rateView = rate_view;
        this.dateView = date_view;
        this.moneyView = money_view;
        this.limitView = limit_view;
        this.rootLayout = root_layout;
        this.typeView = type_view;
    }

    public abstract void setDeposit(@Nullable BankDepositBean deposit);

}
