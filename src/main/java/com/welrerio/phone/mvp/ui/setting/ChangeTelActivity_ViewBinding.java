/*
 * Looks up ChangeTelActivity's two input fields, countdown view and apply button by id when
 * constructed, and clears all four on unbind; T allows a subclass to be bound the same way.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.LoginTimeView;

public class ChangeTelActivity_ViewBinding<T extends ChangeTelActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeTelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    // The lookup also checks that the view is a LoginTimeView, throwing if it is not or if the id
    // is absent.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.get_code_view, "field 'timeView'", LoginTimeView.class);
    target.applyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'applyBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.codeEdit = null;
    target.timeView = null;
    target.applyBtn = null;
  }
}
