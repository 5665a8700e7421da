/*
 * Declares the abstract binding for one product item layout. It exposes the minimum-amount,
 * description and name text views, a BindingImageView icon and the root constraint layout as
 * public final fields, together with the BankInSureBean they show. BankProductBindingImpl fills
 * the fields from its mapped views and implements setProduct, which BankInsureBindingImpl calls to
 * pass down its product.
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
import com.welrerio.phone.widget.BindingImageView;

public abstract class BankProductBinding extends ViewDataBinding {

    @NonNull
    public final TextView leastMoneyView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final BindingImageView iconView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Assigned only through setProduct, since this class offers no getter for it.
     */
    @Bindable
    protected BankInSureBean product;

    protected BankProductBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView least_money_view, TextView desc_view, BindingImageView icon_view, TextView name_view, ConstraintLayout root_layout) {
        super(bindingComponent, root, localFieldCount);
        this.leastMoneyView = least_money_view;
        this.descView = desc_view;
        this.iconView = icon_view;
        this.nameView = name_view;
        this.rootLayout = root_layout;
    }

    public abstract void setProduct(@Nullable BankInSureBean product);

}
