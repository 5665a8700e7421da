/*
 * Binds the province label and confirm button of a SetBirthAddressActivity by id, failing if
 * either is missing or has the wrong type, and nulls both in unbind.
 */
package com.welrerio.phone.mvp.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class SetBirthAddressActivity_ViewBinding<T extends SetBirthAddressActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SetBirthAddressActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.selectProvince = Utils.findRequiredViewAsType(source, R.id.select_province, "field 'selectProvince'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.select_ok_btn, "field 'okBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectProvince = null;
        target.okBtn = null;

        this.target = null;
    }
}
