/*
 * ButterKnife view binding that fills BuildToastActivity's title bar, icon and message fields from
 * the source view. It adds no click handlers, so unbind only nulls the three fields. A missing id
 * or wrong type makes the constructor throw, naming the field.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.TitleBarView;

public class BuildToastActivity_ViewBinding<T extends BuildToastActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuildToastActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
    target.toastView = Utils.findRequiredViewAsType(source, R.id.toast_view, "field 'toastView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarView = null;
    target.imageView = null;
    target.toastView = null;

    this.target = null;
  }
}
