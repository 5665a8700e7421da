/*
 * Fills PicDetailActivity's three view fields from the inflated layout by id and clears them on
 * unbind, so the activity reads them only between those two calls.
 */
package com.welrerio.phone.mvp.ui.pic;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.welrerio.phone.R;

public class PicDetailActivity_ViewBinding<T extends PicDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PicDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the field's type; the quoted
    // field name is used in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target first makes a second unbind fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.photoView = null;
    target.indexView = null;
  }
}
