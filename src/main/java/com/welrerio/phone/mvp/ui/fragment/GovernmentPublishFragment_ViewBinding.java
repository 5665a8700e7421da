/*
 * Stores the SimpleCustomRecyclerView with id simple_recycler_view, found under source, in
 * GovernmentPublishFragment.customRecyclerView, checking that the view has that type.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

public final class GovernmentPublishFragment_ViewBinding implements Unbinder {
    private GovernmentPublishFragment target;

    @UiThread
    public GovernmentPublishFragment_ViewBinding(GovernmentPublishFragment target, View source) {
        this.target = target;

        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.simple_recycler_view, "field 'customRecyclerView'", SimpleCustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clears only this binder's reference; the fragment's customRecyclerView field keeps
        // pointing at its view.
        target = null;
    }

}
