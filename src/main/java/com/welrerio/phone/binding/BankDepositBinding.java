/*
 * Declares the abstract binding for a bank-deposit section. It holds the section's title text
 * view, its root constraint layout, a nested item binding and the deposit bean bound to them.
 * BankDepositBindingImpl supplies setDeposit, which stores the bean and hands it to the nested
 * item binding during its bind pass.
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

public abstract class BankDepositBinding extends ViewDataBinding {

    @NonNull
    public final BankDepositItemBinding depositItem;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected BankDepositBean deposit;

    protected BankDepositBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BankDepositItemBinding deposit_item, TextView title_view, ConstraintLayout root_layout) {
        super(bindingComponent, root, localFieldCount);
        this.depositItem = deposit_item;
        // Registers the nested item binding as contained, so the data binding framework routes the
        // child's rebind requests through this binding instead of scheduling them separately.
        setContainedBinding(this.depositItem);
        this.titleView = title_view;
        this.rootLayout = root_layout;
    }

    public abstract void setDeposit(@Nullable BankDepositBean deposit);

    @Nullable
    public BankDepositBean getDeposit() {
        return deposit;
    }

}
