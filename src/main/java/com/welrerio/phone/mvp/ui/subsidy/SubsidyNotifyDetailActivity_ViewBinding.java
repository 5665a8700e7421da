/*
 * Binds the name TextView and the RecyclerView of SubsidyNotifyDetailActivity and clears them on
 * unbind. Unlike the other bindings here, the class is final and not generic, and it holds the
 * activity type directly.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public final class SubsidyNotifyDetailActivity_ViewBinding implements Unbinder {
  private SubsidyNotifyDetailActivity target;

  @UiThread
  public SubsidyNotifyDetailActivity_ViewBinding(SubsidyNotifyDetailActivity target, View source) {
    this.target = target;

    // The lookup fails at once if nameview is absent from the layout or is not a TextView.
    target.nameview = Utils.findRequiredViewAsType(source, R.id.nameview, "field 'nameview'", TextView.class);

    // The same check applies here: recycler_view must exist and must be a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsidyNotifyDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameview = null;

    target.recyclerView = null;

  }
}
