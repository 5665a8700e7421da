/*
 * Looks up BankServiceActivity's title bar and recycler view by id in the root view and stores
 * them in its fields until unbind clears them.
 */
package com.welrerio.phone.mvp.ui.bank;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.CustomRecyclerView;
import com.welrerio.phone.widget.TitleBarView;

public class BankServiceActivity_ViewBinding<T extends BankServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works only once: this.target is nulled at the end, so a second call throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
