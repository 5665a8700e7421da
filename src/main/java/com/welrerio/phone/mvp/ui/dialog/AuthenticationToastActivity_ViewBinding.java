package com.welrerio.phone.mvp.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

/**
 * Binds four required views. A missing id or mismatched type throws on binding. The target's
 * fields must stay at least package-private for these assignments.
 */
public class AuthenticationToastActivity_ViewBinding<T extends AuthenticationToastActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AuthenticationToastActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.bindView = Utils.findRequiredViewAsType(source, R.id.bind_view, "field 'bindView'", TextView.class);
  }
}
