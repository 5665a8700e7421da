/*
 * Binds a count TextView and a SimpleCustomRecyclerView of CouponCheckRecordActivity from a root
 * view and clears both on unbind. Both lookups are required and typed, so a missing id or wrong
 * view type fails while the binding is built.
 */
package com.welrerio.phone.mvp.ui.coupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

public final class CouponCheckRecordActivity_ViewBinding implements Unbinder {
  private CouponCheckRecordActivity target;

  @UiThread
  public CouponCheckRecordActivity_ViewBinding(CouponCheckRecordActivity target, View source) {
    this.target = target;

    target.countView = Utils.findRequiredViewAsType(source, R.id.check_count_view, "field 'countView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.simple_recycler_view, "field 'recyclerView'", SimpleCustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponCheckRecordActivity target = this.target;
    // A second unbind throws; the target reference is dropped first and the fields are nulled
    // through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countView = null;
    target.recyclerView = null;
  }
}
