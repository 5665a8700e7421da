/*
 * Fills DestroyAccountActivity's nine view fields from the inflated layout when constructed and
 * nulls each of them on unbind. Any missing id, or any typed view of the wrong class, stops the
 * constructor with an exception, so the layout must contain every id listed.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.LoginPassWordLayout;
import com.welrerio.phone.widget.LoginTimeView;

/**
 * Binds DestroyAccountActivity's fields: three step layouts kept as plain Views, the text views,
 * the LoginTimeView and the LoginPassWordLayout. Note that sureView is read from R.id.login_view,
 * an id that does not match its name.
 */
public final class DestroyAccountActivity_ViewBinding implements Unbinder {
  private DestroyAccountActivity target;

  @UiThread
  public DestroyAccountActivity_ViewBinding(DestroyAccountActivity target, View source) {
    this.target = target;

    // The three toast_layout ids map in order to the notice, send-code and code-input layouts;
    // these use findRequiredView and are not cast.
    target.noticeLayout = Utils.findRequiredView(source, R.id.toast_layout_1, "field 'noticeLayout'");
    target.startDestroyView = Utils.findRequiredViewAsType(source, R.id.start_destroy_view, "field 'startDestroyView'", TextView.class);
    target.sendCodeLayout = Utils.findRequiredView(source, R.id.toast_layout_2, "field 'sendCodeLayout'");
    target.verificationView = Utils.findRequiredViewAsType(source, R.id.verification_view, "field 'verificationView'", TextView.class);
    target.codeInputLayout = Utils.findRequiredView(source, R.id.toast_layout_3, "field 'codeInputLayout'");
    target.showView = Utils.findRequiredViewAsType(source, R.id.show_view, "field 'showView'", TextView.class);
    // timeView must be a LoginTimeView or the lookup throws.
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", LoginTimeView.class);
    // passCodeView is found at R.id.password_view and must be a LoginPassWordLayout.
    target.passCodeView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passCodeView'", LoginPassWordLayout.class);
    target.sureView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'sureView'", Button.class);
  }

  @Override
  public void unbind() {
    DestroyAccountActivity target = this.target;
    // A second unbind throws, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeLayout = null;
    target.startDestroyView = null;
    target.sendCodeLayout = null;
    target.verificationView = null;
    target.codeInputLayout = null;
    target.showView = null;
    target.timeView = null;
    target.passCodeView = null;
    target.sureView = null;
  }
}
