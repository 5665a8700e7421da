/*
 * Binds the recycler view and a layout view of CouponMyActivity from a root view and clears both
 * on unbind. A second unbind throws.
 */
package com.welrerio.phone.mvp.ui.coupon;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

public final class CouponMyActivity_ViewBinding implements Unbinder {
  private CouponMyActivity target;

  @UiThread
  public CouponMyActivity_ViewBinding(CouponMyActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.simple_recycler_view, "field 'recyclerView'", SimpleCustomRecyclerView.class);
    // Uses findRequiredView with no type cast, so any view with this id is accepted, but a missing
    // id still fails.
    target.useCouponLayout = Utils.findRequiredView(source, R.id.use_coupon_layout, "field 'useCouponLayout'");
  }

  @Override
  public void unbind() {
    CouponMyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.useCouponLayout = null;
  }
}
