/*
 * Connects BankApplyActivity's layout views to its fields. The constructor looks up each id in
 * source and writes the view into the matching package-visible field, and unbind clears the same
 * fields. findRequiredViewAsType throws if an id is missing or its view has another type. The
 * quoted field name in each call is used in that error message.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class BankApplyActivity_ViewBinding<T extends BankApplyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BankApplyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", TextView.class);
        target.telView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'telView'", TextView.class);
        // addressLayout is bound as a plain View, so any view type with this id is accepted. The
        // activity only sets a click listener on it.
        target.addressLayout = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
        target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", TextView.class);
        target.applyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'applyBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameView = null;
        target.cardView = null;
        target.telView = null;
        target.addressLayout = null;
        target.addressView = null;
        target.amountView = null;
        // After this point the activity's view fields are null, so any listener that still reaches
        // them would throw.
        target.applyBtn = null;

        this.target = null;
    }
}
