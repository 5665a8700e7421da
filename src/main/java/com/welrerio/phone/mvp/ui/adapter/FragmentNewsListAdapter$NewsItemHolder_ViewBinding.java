/*
 * Fills a FragmentNewsListAdapter.NewsItemHolder's image, title and time fields from an inflated
 * row, looking each up by id and type, and nulls them on unbind. A lookup fails with the quoted
 * field name when a view is missing or of the wrong type. unbind works from a local copy and
 * clears the target reference before the fields, so a repeated unbind throws.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class FragmentNewsListAdapter$NewsItemHolder_ViewBinding<T extends FragmentNewsListAdapter.NewsItemHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FragmentNewsListAdapter$NewsItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.newsImg = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'newsImg'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.temp_view, "field 'tempView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImg = null;
    target.titleView = null;
    target.tempView = null;
  }
}
