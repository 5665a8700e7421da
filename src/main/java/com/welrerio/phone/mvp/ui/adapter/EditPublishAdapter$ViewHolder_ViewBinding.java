package com.welrerio.phone.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

/**
 * Fills delView, videoView and imageView. imageView is found by the same id the holder
 * uses as its tag key, so the two must change together.
 */
public class EditPublishAdapter$ViewHolder_ViewBinding<T extends EditPublishAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditPublishAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.delView = Utils.findRequiredViewAsType(source, R.id.del_view, "field 'delView'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.delView = null;
    target.videoView = null;
    target.imageView = null;

    this.target = null;
  }
}
