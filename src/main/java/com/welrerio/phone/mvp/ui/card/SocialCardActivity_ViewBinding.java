/*
 * Assigns the three views of SocialCardActivity from a root view and clears them again on unbind.
 * Each lookup is required and typed, so a layout missing one of the ids, or holding another view
 * type there, fails in the constructor instead of leaving a field null.
 */
package com.welrerio.phone.mvp.ui.card;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class SocialCardActivity_ViewBinding<T extends SocialCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SocialCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'iconView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'nameView'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'cardView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws. Here the fields are cleared before target is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconView = null;
    target.nameView = null;
    target.cardView = null;

    this.target = null;
  }
}
