/*
 * Binding for the verify toast layout, which has no bound data: it finds the root RelativeLayout
 * and five child views, passes the children to ToastBaseBinding and keeps only the root itself.
 * Its dirty flag only tracks whether a pass is pending, because executeBindings writes no view.
 */
package com.welrerio.phone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welrerio.phone.R;

public class VerifyToastBinding extends ToastBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All five child views are found by resource ID into slots 1 to 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.toast_view, 3);
        sViewsWithIds.put(R.id.verify_View, 4);
        sViewsWithIds.put(R.id.confirm_view, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public VerifyToastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VerifyToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for ToastBaseBinding: 5 confirmView, 1 layout, 2 titleView, 3 toastView, 4
        // verifyView.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the children mapped by ID keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no bound variable, 0x1 is the rebind-all bit here, unlike 0x2 in the item
                // bindings.
                mDirtyFlags = 0x1L;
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

    // No bound expressions; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Only resets the flags so hasPendingBindings() reports nothing pending. No view is touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
