/*
 * Binds MyApplyActivity's tab layout and view pager by id on construction and clears both on
 * unbind.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public final class MyApplyActivity_ViewBinding implements Unbinder {
  private MyApplyActivity target;

  @UiThread
  public MyApplyActivity_ViewBinding(MyApplyActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.service_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyApplyActivity target = this.target;
    // Only the first unbind succeeds; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
