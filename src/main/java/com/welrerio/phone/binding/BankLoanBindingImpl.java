/*
 * Maps a loan section whose root LinearLayout includes item_bank_loan_layout, and pushes the
 * BankLoanBean into the included loan item binding. setLoan and invalidateAll record bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, calls
 * loanItem.setLoan when either bit is present, then runs the item's pending bindings in the same
 * pass. hasPendingBindings also consults the child.
 */
package com.welrerio.phone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.phone.R;

public class BankLoanBindingImpl extends com.welrerio.phone.binding.BankLoanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root container carrying the include at slot 1; root_layout and title_view
        // come by id into slots 2 and 3, for 4 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_bank_loan_layout"}, new int[]{1}, new int[]{R.layout.item_bank_loan_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    private final LinearLayout containerLayout;
    /**
     * 0x2 is set by setLoan and 0x4 by invalidateAll. Starting from -1 keeps the binding pending
     * until the first bind clears it.
     */
    private long mDirtyFlags = -1L;

    public BankLoanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BankLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the abstract constructor: title view from slot 3, loan item from
        // slot 1, root layout from slot 2.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (com.welrerio.phone.binding.BankLoanItemBinding) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[2]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the binding lookup tag from the root container.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the loan item too, so all of its fields are rebound and not only the loan
        // handed to it.
        loanItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loanItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoan(@Nullable BankLoanBean loan) {
        this.loan = loan;
        synchronized (this) {
            // OR leaves any pending invalidation intact. For example, 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a concurrent setLoan from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankLoanBean loan = this.loan;
        // 0x6 matches either bit. After setLoan alone the flags are 0x2 and the loan is passed on;
        // a null loan is passed as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.loanItem.setLoan(loan);
        }
        // Executes the child's pending bindings here, so the item's views update without waiting
        // for a separate pass.
        executeBindingsOn(loanItem);
    }
}
