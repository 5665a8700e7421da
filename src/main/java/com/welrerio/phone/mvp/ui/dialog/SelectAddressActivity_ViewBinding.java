/*
 * Assigns each annotated view field of SelectAddressActivity by id from the given root view, and
 * sets them back to null in unbind. It attaches no listeners, because the activity sets its own
 * click handlers in onCreate.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // requested type.
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view, "field 'cancelView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.sureView = Utils.findRequiredViewAsType(source, R.id.sure_view, "field 'sureView'", TextView.class);
    target.selectRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_select_view, "field 'selectRecycler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.titleView = null;
    target.sureView = null;
    target.selectRecycler = null;
    target.recyclerView = null;
    target.progressLayout = null;
  }
}
