/*
 * Binds MsgCenterActivity's title bar and CustomRecyclerView to views found under the given root
 * and clears both on unbind. Each view is required, so a missing id or wrong view type fails at
 * binding time.
 */
package com.welrerio.phone.mvp.ui.message;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

public class MsgCenterActivity_ViewBinding<T extends MsgCenterActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MsgCenterActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTopBar'", TitleBarView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", CustomRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mRecycler = null;
    }
}
