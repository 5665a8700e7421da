/*
 * Connects ApplySubsidyActivity's title bar, verify-prompt layout and recycler view fields to
 * views found in a source view, and clears them again. The constructor looks up each id as a
 * required view, so a layout that lacks one of them fails when binding, not later when the field
 * is used. After unbind the activity's fields and this binder's target are null.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

public class ApplySubsidyActivity_ViewBinding<T extends ApplySubsidyActivity> implements Unbinder {

    protected T target;

    @UiThread
    public ApplySubsidyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.toastVerifyLayout = Utils.findRequiredView(source, R.id.toast_verify_layout, "field 'toastVerifyLayout'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws instead of passing silently, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBarView = null;
        target.toastVerifyLayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
