/*
 * ButterKnife view binding for BankApplyPermissionToastActivity. The constructor fills the cancel,
 * check, agree and content fields from the source view and attaches onViewClick to the agree view
 * only. The cancel and content clicks are set by the activity itself in onCreate. unbind nulls the
 * four fields and detaches the one listener it added.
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

public class BankApplyPermissionToastActivity_ViewBinding<T extends BankApplyPermissionToastActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.agreeView so unbind can detach the listener after nulling the
   * activity's field.
   */
  private View agreeView;

  @UiThread
  public BankApplyPermissionToastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View with no cast, since the activity only sets a click listener on it.
    target.cancelView = Utils.findRequiredView(source, R.id.cancel_view, "field 'cancelView'");
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agree_view, "field 'agreeView' and method 'onViewClick'");
    target.agreeView = Utils.castView(view, R.id.agree_view, "field 'agreeView'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelView = null;
    target.checkBox = null;
    target.agreeView = null;
    target.contentView = null;

    agreeView.setOnClickListener(null);
    agreeView = null;

    this.target = null;
  }
}
