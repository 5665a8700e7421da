/*
 * Declares the abstract binding for a money-product section. It holds a title text view, a root
 * constraint layout, a nested ProductItemBinding and the BankMoneyBean bound to the section.
 * BankMoneyBindingImpl implements setMoney, which stores the bean and passes it to the nested
 * binding's setProduct during its bind pass.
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

import com.welrerio.data.bean.BankMoneyBean;

public abstract class BankMoneyBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProductItemBinding moneyItem;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected BankMoneyBean money;

    protected BankMoneyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView title_view, ProductItemBinding money_item, ConstraintLayout root_layout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title_view;
        this.moneyItem = money_item;
        // Registers moneyItem as contained, so the framework routes its rebind requests through
        // this binding.
        setContainedBinding(this.moneyItem);
        this.rootLayout = root_layout;
    }

    public abstract void setMoney(@Nullable BankMoneyBean money);

    @Nullable
    public BankMoneyBean getMoney() {
        return money;
    }

}
