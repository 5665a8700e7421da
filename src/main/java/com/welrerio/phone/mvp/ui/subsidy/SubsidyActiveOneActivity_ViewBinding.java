/*
 * Connects SubsidyActiveOneActivity's prompt layout, prompt button, step-one form, two ID card
 * image views and next-step view to views found in a source view, and clears them again. The two
 * image views are looked up as ImageView and the rest as plain View. A missing id or a wrongly
 * typed image view fails while binding. unbind nulls all six fields and the target, after which a
 * second call throws.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class SubsidyActiveOneActivity_ViewBinding<T extends SubsidyActiveOneActivity> implements Unbinder {

    protected T target;

    @UiThread
    public SubsidyActiveOneActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup order here has no effect on behaviour; each field is independent.
        target.toastLayout = Utils.findRequiredView(source, R.id.toast_layout, "field 'toastLayout'");
        target.toastView = Utils.findRequiredView(source, R.id.toast_btn, "field 'toastView'");
        target.stepOneView = Utils.findRequiredView(source, R.id.step_one_layout, "field 'stepOneView'");
        target.frontImageView = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'frontImageView'", ImageView.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.view_21, "field 'backImageView'", ImageView.class);
        target.nextStep = Utils.findRequiredView(source, R.id.next_step_view, "field 'nextStep'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toastLayout = null;
        target.toastView = null;
        target.stepOneView = null;
        target.frontImageView = null;
        target.backImageView = null;
        target.nextStep = null;

        this.target = null;
    }
}
