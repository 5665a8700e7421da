/*
 * Finds the title bar and start button of a VerifyPeopleActivity in the given view tree and
 * assigns them to its fields when the binding is constructed. unbind clears both fields and the
 * binding's reference, and it may run only once.
 */
package com.welrerio.phone.mvp.ui.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.TitleBarView;

public class VerifyPeopleActivity_ViewBinding<T extends VerifyPeopleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VerifyPeopleActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    // startBtn must be a Button under start_btn, or the lookup throws with the field named in the
    // message.
    target.startBtn = Utils.findRequiredViewAsType(view, R.id.start_btn, "field 'startBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after a successful unbind throws rather than silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The activity's fields are cleared through the local copy before the binding's reference is
    // dropped.
    target.titleBarView = null;
    target.startBtn = null;

    this.target = null;
  }
}
