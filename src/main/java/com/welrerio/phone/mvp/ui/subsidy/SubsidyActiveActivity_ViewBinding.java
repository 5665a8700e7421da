/*
 * Connects SubsidyActiveActivity's three section headers, their three content views and the
 * activate button to views found in a source view, and clears them again. Each header and the
 * button are looked up as TextView, and each content view as a plain View. A missing id or a view
 * of the wrong type fails while binding. unbind nulls all seven fields and then the target.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class SubsidyActiveActivity_ViewBinding<T extends SubsidyActiveActivity> implements Unbinder {

    protected T target;

    @UiThread
    public SubsidyActiveActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Field order follows the layout ids. Each lookup names its field in the message used if
        // the view is missing.
        target.whatIs = Utils.findRequiredViewAsType(source, R.id.what_is, "field 'whatIs'", TextView.class);
        target.whatIsView = Utils.findRequiredView(source, R.id.what_is_toast, "field 'whatIsView'");
        target.haveWhat = Utils.findRequiredViewAsType(source, R.id.have_what, "field 'haveWhat'", TextView.class);
        target.haveWhatView = Utils.findRequiredView(source, R.id.have_what_toast, "field 'haveWhatView'");
        target.howActive = Utils.findRequiredViewAsType(source, R.id.how_active, "field 'howActive'", TextView.class);
        target.howActiveView = Utils.findRequiredView(source, R.id.how_active_toast, "field 'howActiveView'");
        target.socialFunView = Utils.findRequiredViewAsType(source, R.id.active_social_fun, "field 'socialFunView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.whatIs = null;
        target.whatIsView = null;
        target.haveWhat = null;
        target.haveWhatView = null;
        target.howActive = null;
        target.howActiveView = null;
        target.socialFunView = null;

        this.target = null;
    }
}
