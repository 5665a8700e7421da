/*
 * Abstract base binding for a toast dialog layout that holds its container, title, message, verify
 * and confirm views as public final fields, set once from a subclass constructor.
 */
package com.welrerio.phone.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToastBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView toastView;
    @NonNull
    public final TextView verifyView;

    /**
     * localFieldCount goes straight to ViewDataBinding, and the views are stored as given in
     * parameter order.
     */
    protected ToastBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView confirmView, LinearLayout layout, TextView titleView, TextView toastView, TextView verifyView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmView = confirmView;
        this.layout = layout;
        this.titleView = titleView;
        this.toastView = toastView;
        this.verifyView = verifyView;
    }

}
