/*
 * Binds BankDepositListActivity's title bar and recycler view by id, throwing if either is missing
 * or has another type. unbind sets both fields back to null and drops the target.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

public class BankDepositListActivity_ViewBinding<T extends BankDepositListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BankDepositListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;
        target.recyclerView = null;

        // Clearing target is what makes the next unbind fail the check above.
        this.target = null;
    }
}
