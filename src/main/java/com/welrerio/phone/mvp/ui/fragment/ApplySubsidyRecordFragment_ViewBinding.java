/*
 * Looks up the SimpleCustomRecyclerView with id simple_recycler_view under source and stores it in
 * ApplySubsidyRecordFragment.customRecyclerView; unbind only clears this binder's target
 * reference.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

public final class ApplySubsidyRecordFragment_ViewBinding implements Unbinder {
    private ApplySubsidyRecordFragment target;

    @UiThread
    public ApplySubsidyRecordFragment_ViewBinding(ApplySubsidyRecordFragment target, View source) {
        // Must run on the UI thread once source holds the fragment's inflated layout, because the
        // id is searched for inside source.
        this.target = target;

        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.simple_recycler_view, "field 'customRecyclerView'", SimpleCustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
