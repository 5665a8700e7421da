/*
 * Declares the abstract binding for an insurance section. It holds a title text view, a root
 * constraint layout, a nested BankProductBinding for the item, and the BankInSureBean bound to the
 * section. BankInsureBindingImpl implements setProduct: it stores the bean and passes it to
 * productItem's own setProduct during its bind pass.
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

import com.welrerio.data.bean.BankInSureBean;

public abstract class BankInsureBinding extends ViewDataBinding {

    @NonNull
    public final BankProductBinding productItem;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected BankInSureBean product;

    protected BankInsureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, BankProductBinding product_item, TextView title_view, ConstraintLayout root_layout) {
        super(bindingComponent, root, localFieldCount);
        this.productItem = product_item;
        // Marks productItem as contained, so its rebind requests go through this binding rather
        // than being scheduled on their own.
        setContainedBinding(this.productItem);
        this.titleView = title_view;
        this.rootLayout = root_layout;
    }

    public abstract void setProduct(@Nullable BankInSureBean product);

    @Nullable
    public BankInSureBean getProduct() {
        return product;
    }

}
