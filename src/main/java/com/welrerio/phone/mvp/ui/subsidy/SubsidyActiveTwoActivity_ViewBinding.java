/*
 * Assigns the picker image and the next-step view of SubsidyActiveTwoActivity from the inflated
 * view tree, and sets them back to null on unbind.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class SubsidyActiveTwoActivity_ViewBinding<T extends SubsidyActiveTwoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SubsidyActiveTwoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The lookup fails at once when the id is missing from the layout or the view is not an
        // ImageView, and the error names the field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'imageView'", ImageView.class);
        target.nextStep = Utils.findRequiredView(source, R.id.next_step_view, "field 'nextStep'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nextStep = null;
    }
}
