/*
 * ButterKnife view binding for AuthPermissionToastActivity. The constructor looks up the content,
 * agree and check views in the source view and assigns them to the activity's fields, and it
 * routes agree clicks to onViewClick. A missing id or a wrong view type makes the lookup throw,
 * with the quoted field name in the message. unbind clears the fields and the listener.
 */
package com.welrerio.phone.mvp.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class AuthPermissionToastActivity_ViewBinding<T extends AuthPermissionToastActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.agreeView so that unbind can still remove the click listener after it
   * has cleared the activity's field.
   */
  private View agreeView;

  @UiThread
  public AuthPermissionToastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_view, "field 'agreeView' and method 'onViewClick'");
    target.agreeView = Utils.castView(view, R.id.agree_view, "field 'agreeView'", TextView.class);
    agreeView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks and passes the clicked view
    // on, which is why onViewClick checks the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentView = null;
    target.agreeView = null;
    target.checkBox = null;

    agreeView.setOnClickListener(null);
    agreeView = null;

    this.target = null;
  }
}
