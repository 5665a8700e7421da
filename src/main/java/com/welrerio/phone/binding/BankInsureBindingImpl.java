/*
 * Maps an insurance section whose root LinearLayout includes item_bank_insure_layout, and forwards
 * the BankInSureBean to the included BankProductBinding. setProduct and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings consumes those bits, calls
 * productItem.setProduct when either bit is present, and then executes the child's pending
 * bindings immediately. hasPendingBindings is true while this binding or the child still has work.
 */
package com.welrerio.phone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.phone.R;

public class BankInsureBindingImpl extends com.welrerio.phone.binding.BankInsureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // A 4-slot layout. Slot 0 is the root container and holds the include at slot 1;
        // root_layout and title_view are found by id into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_bank_insure_layout"}, new int[]{1}, new int[]{R.layout.item_bank_insure_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    private final LinearLayout containerLayout;
    /**
     * 0x2 marks a new product bean and 0x4 a full invalidation. The initial -1 sets every bit, so
     * the binding reports pending work from the start.
     */
    private long mDirtyFlags = -1L;

    public BankInsureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BankInsureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.welrerio.phone.binding.BankProductBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.support.constraint.ConstraintLayout) bindings[2]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the lookup tag from the root container. The id-mapped views in slots 2 and 3
        // carry no such tag.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Passes the invalidation on, so the product item rebinds all of its views as well.
        productItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (productItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable BankInSureBean product) {
        this.product = product;
        synchronized (this) {
            // ORing preserves a pending 0x4 from invalidateAll. For example, 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen atomically, so a concurrent setProduct sets its bit on the
            // cleared value and is picked up in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankInSureBean product = this.product;
        // 0x6 covers both bits. Flags of 0x4 after construction give 0x4 & 0x6 = 0x4, so even a
        // never-set, null product is pushed to the child.
        if ((dirtyFlags & 0x6L) != 0) {
            productItem.setProduct(product);
        }
        // Forces the child to bind now, so its views match the product handed to it in this same
        // pass.
        executeBindingsOn(productItem);
    }
}
