package com.welrerio.phone.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * The target binds no fields: it looks up close_view and authentication_view itself, so this binding
 * only holds the target until unbind.
 */
public class AuthenticationToastActivity_ViewBinding<T extends AuthenticationToastActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AuthenticationToastActivity_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
