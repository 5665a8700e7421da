/*
 * Binds a BankMoneyBean to a product list item: preRate, productDate, leastMoney and name go into
 * four text views. It uses the same dirty-flag cycle as the loan item binding, with bit 0x1 for a
 * new product and 0x2 for a full rebind. setProduct and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears them, then writes all four views.
 */
package com.welrerio.phone.binding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.phone.R;

public class PreRateItemBinding extends ProductItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 8 are filled by resource ID; slots 0 to 4 hold the root and the four views
        // that receive bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_bottom_view, 5);
        sViewsWithIds.put(R.id.money_bottom_view, 6);
        sViewsWithIds.put(R.id.limit_view, 7);
        sViewsWithIds.put(R.id.limit_bottom_view, 8);
    }

    // views
    @NonNull
    private final TextView dateView;

    public PreRateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PreRateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for ProductItemBinding: 5 amountTitleView, 2 limitView, 8 amountView, 7
        // hotLayout, 6 moneyView, 3 titleView, 1 hintView, 0 rootLayout; slot 4 stays here as
        // dateView.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        // Tags are cleared only on slots 0 to 4, the views with no entry in sViewsWithIds.
        this.limitView.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.hintView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending 0x1, because either bit triggers the same full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Whether any binding still waits to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable BankMoneyBean Product) {
        // Stored before the bit is set; notifyPropertyChanged then informs property listeners, and
        // the rebind is requested.
        this.product = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped to zero under the lock, so a setProduct during the view writes schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String preRate = null;
        java.lang.String productDate = null;
        java.lang.String leastMoney = null;
        com.welrerio.data.bean.BankMoneyBean product = this.product;
        java.lang.String name = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every text stays null and all four views are cleared.
                if (product != null) {
                    // read product.preRate
                    preRate = product.preRate;
                    // read product.productDate
                    productDate = product.productDate;
                    // read product.leastMoney
                    leastMoney = product.leastMoney;
                    // read product.name
                    name = product.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Field names and views differ: preRate shows in limitView, leastMoney in titleView
            // and name in hintView.
            TextViewBindingAdapter.setText(this.limitView, preRate);
            TextViewBindingAdapter.setText(this.dateView, productDate);
            TextViewBindingAdapter.setText(this.titleView, leastMoney);
            TextViewBindingAdapter.setText(this.hintView, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
