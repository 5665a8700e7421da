/*
 * Declares the abstract binding for a loan section. It holds a title text view, a root constraint
 * layout, a nested BankLoanItemBinding and the BankLoanBean bound to them. BankLoanBindingImpl
 * implements setLoan, which stores the bean and hands it to loanItem's setLoan during its bind
 * pass.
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

import com.welrerio.data.bean.BankLoanBean;

public abstract class BankLoanBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final BankLoanItemBinding loanItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected BankLoanBean loan;

    protected BankLoanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView title_view, BankLoanItemBinding loan_item, ConstraintLayout root_layout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title_view;
        this.loanItem = loan_item;
        // Makes loanItem a contained binding, so its rebind requests are routed through this one.
        setContainedBinding(this.loanItem);
        this.rootLayout = root_layout;
    }

    public abstract void setLoan(@Nullable BankLoanBean loan);

    @Nullable
    public BankLoanBean getLoan() {
        return loan;
    }

}
