/*
 * Connects SubsidyActiveThreeActivity's success, apply, fail and again views to views found in a
 * source view, and clears them again. failView is looked up as TextView and the other three as
 * plain View. A missing id fails while binding. unbind nulls all four fields and the target.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class SubsidyActiveThreeActivity_ViewBinding<T extends SubsidyActiveThreeActivity> implements Unbinder {

    protected T target;

    @UiThread
    public SubsidyActiveThreeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.successView = Utils.findRequiredView(source, R.id.success_view, "field 'successView'");
        target.applyView = Utils.findRequiredView(source, R.id.apply_view, "field 'applyView'");
        target.failView = Utils.findRequiredViewAsType(source, R.id.fail_view, "field 'failView'", TextView.class);
        target.againView = Utils.findRequiredView(source, R.id.again_view, "field 'againView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.successView = null;
        target.applyView = null;
        target.failView = null;
        target.againView = null;

        this.target = null;
    }
}
