/*
 * Binds the icon, unread badge, title and content fields of a MessageTypeAdapter.Holder by id and
 * type, and fails with the quoted field name when a view is missing or of the wrong type. unbind
 * copies the target into a local, clears the reference first and then nulls each field, so calling
 * it a second time throws IllegalStateException.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class MessageTypeAdapter$Holder_ViewBinding<T extends MessageTypeAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageTypeAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'ivIcon'", ImageView.class);
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.red_view, "field 'tvUnRead'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvUnRead = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
