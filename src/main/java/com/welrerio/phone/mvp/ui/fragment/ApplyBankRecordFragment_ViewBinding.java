/*
 * Binds ApplyBankRecordFragment's customRecyclerView to the SimpleCustomRecyclerView with id
 * simple_recycler_view found under the given root view. Later, unbind drops this binder's
 * reference to the fragment.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

public final class ApplyBankRecordFragment_ViewBinding implements Unbinder {
    private ApplyBankRecordFragment target;

    @UiThread
    public ApplyBankRecordFragment_ViewBinding(ApplyBankRecordFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws an exception quoting this field description
        // if the id is absent or the view has another type.
        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.simple_recycler_view, "field 'customRecyclerView'", SimpleCustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
