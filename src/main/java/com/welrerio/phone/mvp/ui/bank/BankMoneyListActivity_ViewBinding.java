/*
 * Binds BankMoneyListActivity's title bar and recycler view from a root view by id. unbind clears
 * both fields so the activity no longer holds the views.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

public class BankMoneyListActivity_ViewBinding<T extends BankMoneyListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankMoneyListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
