/*
 * Maps a money section whose root LinearLayout includes item_bank_money_layout, and forwards the
 * BankMoneyBean to the included ProductItemBinding through setProduct. setMoney and invalidateAll
 * mark bits in mDirtyFlags and request a rebind. executeBindings consumes the bits, passes the
 * bean on when either bit is set, then runs the item's pending bindings in the same pass.
 * hasPendingBindings also checks the child.
 */
package com.welrerio.phone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.phone.R;

public class BankMoneyBindingImpl extends com.welrerio.phone.binding.BankMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root container at 0 includes the item layout at 1, and root_layout and
        // title_view are found by id at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_bank_money_layout"}, new int[]{1}, new int[]{R.layout.item_bank_money_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    @NonNull
    private final LinearLayout containerLayout;
    /**
     * 0x2 records a new money bean and 0x4 a full invalidation. The initial -1 sets every bit, so
     * the binding is pending until it first binds.
     */
    private long mDirtyFlags = -1L;

    public BankMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BankMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[3]
                , (com.welrerio.phone.binding.ProductItemBinding) bindings[1]
                , (android.support.constraint.ConstraintLayout) bindings[2]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root container's lookup tag; the id-mapped views at slots 2 and 3 carry none.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Spreads the full invalidation to the included item, so it rebinds every view.
        moneyItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (moneyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setMoney(@Nullable BankMoneyBean money) {
        this.money = money;
        synchronized (this) {
            // ORing keeps a pending 0x4. For example, 0x4 | 0x2 = 0x6, and the single bind pass
            // covers both.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The lock makes snapshot-and-clear atomic, so a setMoney from another thread is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BankMoneyBean money = this.money;
        // 0x6 matches the bean bit or the invalidate bit. After invalidateAll the flags are 0x4,
        // and 0x4 & 0x6 = 0x4, so the current money bean, possibly null, is passed again.
        if ((dirtyFlags & 0x6L) != 0) {
            moneyItem.setProduct(money);
        }
        // Binds the child immediately, so its views reflect the bean passed above in this same
        // pass.
        executeBindingsOn(moneyItem);
    }
}
