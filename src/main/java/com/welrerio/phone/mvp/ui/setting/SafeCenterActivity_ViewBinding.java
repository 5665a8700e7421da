/*
 * ButterKnife binding for SafeCenterActivity: the constructor looks up five views in the source
 * view and writes them into the activity's fields, and unbind clears the same five fields and
 * drops the target.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

/**
 * <pre>
 * desc   : 安全中心
 * </pre>
 */
public class SafeCenterActivity_ViewBinding<T extends SafeCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SafeCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.accountView = Utils.findRequiredViewAsType(source, R.id.account_safe_view, "field 'accountView'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAbout'", TextView.class);
    // This view is looked up without a type, so clearCacheLayout only has to be a View; the other
    // four are checked as TextView.
    target.clearCacheLayout = Utils.findRequiredView(source,R.id.clear_cache_layout,"field 'clearCacheLayout'");
    target.tvClearView = Utils.findRequiredViewAsType(source,R.id.tv_clear_cache,"field 'tvClearView'",TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountView = null;
    target.tvAbout = null;
    target.clearCacheLayout = null;
    target.tvClearView = null;
    target.btnLogout = null;


    this.target = null;
  }
}
