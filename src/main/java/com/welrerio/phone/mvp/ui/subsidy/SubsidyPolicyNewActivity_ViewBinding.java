/*
 * Looks up four views of a SubsidyPolicyNewActivity layout in the given view tree and stores them
 * in the activity's fields when the binding is constructed on the UI thread. Each lookup throws at
 * once if its id is missing, with the quoted field description in the error. unbind then drops
 * this binding's reference to the activity.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.TitleBarView;

public class SubsidyPolicyNewActivity_ViewBinding<T extends SubsidyPolicyNewActivity> implements Unbinder {

  protected T target;

  @UiThread
  public SubsidyPolicyNewActivity_ViewBinding(T target, View view) {
    this.target = target;

    // The typed lookups also fail if the found view is not of the requested class; the description
    // string only serves the error message.
    target.titleBarView = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    // toastLayout uses the untyped lookup, so any View subclass found under that id satisfies it.
    target.toastLayout = Utils.findRequiredView(view, R.id.toast_layout, "field 'toastLayout'");
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_view, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
  }
}
