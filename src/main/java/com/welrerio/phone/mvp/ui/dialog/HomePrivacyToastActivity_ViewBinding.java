/*
 * Connects HomePrivacyToastActivity's annotated fields to the views in its layout and sends the
 * three button clicks to its onViewClick. The constructor finds each required view by id, assigns
 * it into the target, and keeps the clickable views so unbind can detach their listeners later.
 * unbind reverses every assignment and can succeed only once per instance.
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

/**
 * 首页隐私协议弹框
 */
public class HomePrivacyToastActivity_ViewBinding<T extends HomePrivacyToastActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View agreeView;

  private View noAgreeView;

  private View knowView;

  @UiThread
  public HomePrivacyToastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout, rather than leaving the field null.
    target.toastLayout = Utils.findRequiredView(source, R.id.toast_layout, "field 'toastLayout'");
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkBox'", CheckBox.class);
    target.backToastLayout = Utils.findRequiredView(source, R.id.back_toast_layout, "field 'backToastLayout'");
    target.backToastView = Utils.findRequiredViewAsType(source, R.id.back_toast_view, "field 'backToastView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_view, "method 'onViewClick'");
    agreeView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run onViewClick
    // twice. All three buttons share this handler, and onViewClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_agree_view, "method 'onViewClick'");
    noAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.know_view, "method 'onViewClick'");
    knowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toastLayout = null;
    target.contentView = null;
    target.checkBox = null;
    target.backToastLayout = null;
    target.backToastView = null;

    // The listeners hold the target, so they are removed to stop the views keeping the activity
    // reachable.
    agreeView.setOnClickListener(null);
    agreeView = null;
    noAgreeView.setOnClickListener(null);
    noAgreeView = null;
    knowView.setOnClickListener(null);
    knowView = null;
  }
}
