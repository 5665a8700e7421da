/*
 * Binds an EditText, an ImageView and two TextViews of CouponCheckActivity from a root view and
 * clears them on unbind. Every lookup is required and typed, so a layout lacking any of the four
 * ids, or holding a different view type there, fails when the binding is built.
 */
package com.welrerio.phone.mvp.ui.coupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public final class CouponCheckActivity_ViewBinding implements Unbinder {
  private CouponCheckActivity target;

  @UiThread
  public CouponCheckActivity_ViewBinding(CouponCheckActivity target, View source) {
    this.target = target;

    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit_view, "field 'codeEdit'", EditText.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.code_right_view, "field 'scanView'", ImageView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_coupon_view, "field 'checkView'", TextView.class);
    target.checkRecordView = Utils.findRequiredViewAsType(source, R.id.my_check_view, "field 'checkRecordView'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponCheckActivity target = this.target;
    // Calling unbind twice throws. this.target is cleared before the fields, which are then nulled
    // through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEdit = null;
    target.scanView = null;
    target.checkView = null;
    target.checkRecordView = null;
  }
}
