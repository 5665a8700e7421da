package com.welrerio.phone.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welrerio.data.bean.BankInSureBean;

/**
 * Writes a BankInSureBean onto a product item: leastMoney, desc and name go to text views, and
 * icon goes to the BindingImageView. setProduct or invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits, reads the four fields when either
 * bit is set, and applies them through TextViewBindingAdapter and BindingImageView.loadImage.
 */
public class BankProductBindingImpl extends com.welrerio.phone.binding.BankProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all 5 slots come from binding tags, so every view's tag is cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * 0x1 marks a new product and 0x2 a full invalidation. -1 sets every bit, so the binding is
     * pending from construction.
     */
    private long mDirtyFlags = -1L;

    public BankProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BankProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the abstract constructor: the root layout at 0, icon at 1, name at 2,
        // least-money text at 3, description at 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.welrerio.phone.widget.BindingImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[0]
        );
        // Clears the binding tag on each mapped view, now that its slot has been assigned.
        this.leastMoneyView.setTag(null);
        this.descView.setTag(null);
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because the 0x2 bit alone makes executeBindings
            // rewrite all four views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable BankInSureBean product) {
        this.product = product;
        synchronized (this) {
            // OR keeps any pending 0x2. For example, 0x2 | 0x1 = 0x3, and one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a setProduct from another thread from
            // slipping between the two steps and being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankInSureBean product = this.product;
        // All values start as null, so a null product sends null to every text view and to
        // loadImage instead of keeping stale content.
        java.lang.String productLeastMoney = null;
        java.lang.String productName = null;
        java.lang.String productIcon = null;
        java.lang.String productDesc = null;

        // 0x3 matches either bit: 0x1 after setProduct or 0x2 after invalidateAll. With neither
        // set, no view changes.
        if ((dirtyFlags & 0x3L) != 0) {


            // Plain field reads with no observers, so later edits to the bean appear only after
            // the next setProduct or invalidateAll.
            if (product != null) {
                // read product.leastMoney
                productLeastMoney = product.leastMoney;
                // read product.name
                productName = product.name;
                // read product.icon
                productIcon = product.icon;
                // read product.desc
                productDesc = product.desc;
            }
        }
        // Same condition as the read step, so the views are written exactly when fresh values were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.leastMoneyView, productLeastMoney);
            TextViewBindingAdapter.setText(this.descView, productDesc);
            // Passes the icon string to BindingImageView.loadImage together with the
            // default_banner mipmap resource id. A null icon from a null product is passed as it
            // is.
            com.welrerio.phone.widget.BindingImageView.loadImage(this.iconView, productIcon, com.welrerio.phone.R.mipmap.default_banner);
            TextViewBindingAdapter.setText(this.nameView, productName);
        }
    }
}
