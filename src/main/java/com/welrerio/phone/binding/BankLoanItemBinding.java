/*
 * Declares the abstract binding for one loan item layout. It exposes the title, amount, date,
 * type, rate and description text views, a container linear layout and the root constraint layout
 * as public final fields, together with the BankLoanBean they are bound from. Concrete subclasses
 * fill the fields through the constructor and implement setLoan, which BankLoanBindingImpl calls
 * to pass its loan down.
 */
package com.welrerio.phone.binding;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.data.bean.BankLoanBean;

public abstract class BankLoanItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView typeView;
    @NonNull
    public final TextView rateView;
    @NonNull
    public final TextView descView;
    /**
     * Held for subclasses and set through setLoan, because this class offers no getter for it.
     */
    @Bindable
    protected BankLoanBean loan;

    /**
     * Parameters are assigned one-to-one to the fields, so a subclass must pass views in this
     * exact order.
     */
    protected BankLoanItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView title_view, TextView amount_view, LinearLayout container_layout, TextView date_view, ConstraintLayout root_layout, TextView type_view, TextView rate_view, TextView desc_view) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title_view;
        this.amountView = amount_view;
        this.containerLayout = container_layout;
        this.dateView = date_view;
        this.rootLayout = root_layout;
        this.typeView = type_view;
        this.rateView = rate_view;
        this.descView = desc_view;
    }

    public abstract void setLoan(@Nullable BankLoanBean loan);

}
