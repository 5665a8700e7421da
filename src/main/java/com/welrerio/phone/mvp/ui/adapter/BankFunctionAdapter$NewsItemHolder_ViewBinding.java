/*
 * Fills the four view fields of a BankFunctionAdapter.NewsItemHolder from an inflated row and
 * clears them again on unbind. The constructor looks up each field by id and type, and fails with
 * the quoted field description if a view is missing or of another type. unbind nulls the fields
 * and then the target, so a second unbind throws IllegalStateException.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class BankFunctionAdapter$NewsItemHolder_ViewBinding<T extends BankFunctionAdapter.NewsItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankFunctionAdapter$NewsItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.newsImg = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'newsImg'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newsImg = null;
    target.titleView = null;
    target.contentView = null;
    target.tempView = null;

    this.target = null;
  }
}
