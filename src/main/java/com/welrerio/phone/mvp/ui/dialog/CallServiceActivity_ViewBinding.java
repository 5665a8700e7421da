/*
 * ButterKnife view binding that fills CallServiceActivity's content, cancel and call text views.
 * The activity sets its own click listeners in onCreate, so there are none to detach here. unbind
 * only nulls the three fields, and a missing id makes the constructor throw.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class CallServiceActivity_ViewBinding<T extends CallServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CallServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view, "field 'cancelView'", TextView.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.call_view, "field 'callView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentView = null;
    target.cancelView = null;
    target.callView = null;

    this.target = null;
  }
}
