/*
 * Assigns each annotated view field of ResultShowActivity by id from its layout, and sets them all
 * back to null in unbind. It attaches no click listeners, because ResultShowActivity sets its own
 * in initData.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.TitleBarView;

public class ResultShowActivity_ViewBinding<T extends ResultShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResultShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has a different
    // type.
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.reasonView = Utils.findRequiredViewAsType(source, R.id.reason_view, "field 'reasonView'", TextView.class);
    target.optBtn = Utils.findRequiredViewAsType(source, R.id.opt_btn, "field 'optBtn'", Button.class);
    target.activeImage = Utils.findRequiredViewAsType(source, R.id.active_image, "field 'activeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.imageView = null;
    target.statusView = null;
    target.reasonView = null;
    target.optBtn = null;
    target.activeImage = null;
  }
}
