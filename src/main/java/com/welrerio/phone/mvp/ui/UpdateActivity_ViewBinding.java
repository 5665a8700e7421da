/*
 * Binds UpdateActivity's five view fields by id from a source view and clears them again in
 * unbind. findRequiredViewAsType fails with the quoted field name when a view is missing or of the
 * wrong type. unbind sets each field and the target to null.
 */
package com.welrerio.phone.mvp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", TextView.class);
    target.optLayout = Utils.findRequiredViewAsType(source, R.id.opt_layout, "field 'optLayout'", LinearLayout.class);
    target.updateInfo = Utils.findRequiredViewAsType(source, R.id.update_info, "field 'updateInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because the target is cleared below, a second unbind returns here and does nothing.
    if (target == null) {
      return;
    }
    target.tvContent = null;
    target.btnCancel = null;
    target.btnUpdate = null;
    target.optLayout = null;
    target.updateInfo = null;
    this.target = null;
  }
}
