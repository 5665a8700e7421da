/*
 * Binds seven views of CouponDetailActivity from a root view: five TextViews, one Button and one
 * ImageView. unbind nulls all seven and drops the target. Every lookup is required and typed, so a
 * layout missing any of these ids, or using a different view type for one, fails when the binding
 * is built rather than leaving a null field.
 */
package com.welrerio.phone.mvp.ui.coupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public final class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.useBtn = Utils.findRequiredViewAsType(source, R.id.use_btn, "field 'useBtn'", Button.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", TextView.class);
    target.codeImageView = Utils.findRequiredViewAsType(source, R.id.code_image_view, "field 'codeImageView'", ImageView.class);
    target.explainView = Utils.findRequiredViewAsType(source, R.id.explain_view, "field 'explainView'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException. this.target is cleared before the fields,
    // which are then nulled through the local copy, so the activity keeps no bound views
    // afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.tempView = null;
    target.statusView = null;
    target.useBtn = null;
    target.codeView = null;
    target.codeImageView = null;
    target.explainView = null;
  }
}
