/*
 * Binds the title bar and the custom recycler view of a SubsidySearchActivity from the source view
 * tree when constructed. unbind clears those fields and the binding's own reference, so the views
 * are released together with the binding.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

public final class SubsidySearchActivity_ViewBinding implements Unbinder {
  private SubsidySearchActivity target;

  @UiThread
  public SubsidySearchActivity_ViewBinding(SubsidySearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.simple_recycler_view, "field 'recyclerView'", SimpleCustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsidySearchActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy taken above keeps the activity reachable after this.target is nulled, so its
    // view fields can still be cleared here.
    target.titleView = null;
    target.recyclerView = null;
  }
}
