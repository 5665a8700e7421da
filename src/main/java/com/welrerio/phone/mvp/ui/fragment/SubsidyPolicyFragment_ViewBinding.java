/*
 * Looks up simple_recycler_view in the source view and stores it in the target's
 * customRecyclerView; unbind later clears both the field and the held target.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

public class SubsidyPolicyFragment_ViewBinding<T extends SubsidyPolicyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubsidyPolicyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.simple_recycler_view, "field 'customRecyclerView'", SimpleCustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customRecyclerView = null;
  }
}
