/*
 * Maps a deposit section whose root LinearLayout includes item_bank_deposit_layout, and passes the
 * deposit bean down to the included item binding. setDeposit and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, hands the bean to
 * depositItem when either relevant bit is set, and then runs the item's own pending bindings in
 * the same pass. hasPendingBindings reports work pending either here or in the child.
 */
package com.welrerio.phone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.data.bean.BankDepositBean;
import com.welrerio.phone.R;

public class BankDepositBindingImpl extends com.welrerio.phone.binding.BankDepositBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots, matching the 4 passed to mapBindings. Slot 0 is the root container,
        // and its include is placed in slot 1. root_layout and title_view are looked up by id into
        // slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_bank_deposit_layout"}, new int[]{1}, new int[]{R.layout.item_bank_deposit_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Bit 0x2 marks a new deposit bean and 0x4 marks a full invalidation. Starting at -1 sets
     * every bit, so the binding counts as pending until the constructor's invalidateAll replaces
     * it.
     */
    private long mDirtyFlags = -1L;

    public BankDepositBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BankDepositBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.welrerio.phone.binding.BankDepositItemBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.support.constraint.ConstraintLayout) bindings[2]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout carried for binding lookup. The views in slots 2 and 3 are
        // found by id, so they carry no such tag.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the item shows the current bean, null included, even if
        // setDeposit is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Cascades the invalidation, so the included item rebinds every field and not only the
        // bean handed to it.
        depositItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (depositItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDeposit(@Nullable BankDepositBean deposit) {
        this.deposit = deposit;
        synchronized (this) {
            // OR keeps any pending invalidation bit. For example, 0x4 | 0x2 gives 0x6, and both
            // causes stay recorded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a setter on another thread either lands
            // before the snapshot or sets its bit on the cleared value; it is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrerio.data.bean.BankDepositBean deposit = this.deposit;
        // The mask 0x6 covers the bean bit and the invalidate-all bit. After setDeposit alone the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the bean is forwarded. A null bean is forwarded
        // as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.depositItem.setDeposit(deposit);
        }
        // Runs the child's pending bindings now, so the item's views update in this same pass even
        // when no flag here was set.
        executeBindingsOn(depositItem);
    }
}
