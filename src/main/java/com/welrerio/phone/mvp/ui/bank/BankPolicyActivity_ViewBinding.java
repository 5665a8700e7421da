/*
 * Finds BankPolicyActivity's title bar and simple recycler view by id in the given root view, and
 * unbind sets both fields back to null.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

public final class BankPolicyActivity_ViewBinding implements Unbinder {
  private BankPolicyActivity target;

  @UiThread
  public BankPolicyActivity_ViewBinding(BankPolicyActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.simple_recycler_view, "field 'recyclerView'", SimpleCustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so clearing this.target before the fields still lets the
    // fields be nulled. A second unbind sees null and throws.
    BankPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
