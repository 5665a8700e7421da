/*
 * Assigns AbutUsActivity's seven view fields from the inflated layout by id when constructed and
 * nulls them on unbind; T lets the same binding serve a subclass of the activity.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class AbutUsActivity_ViewBinding<T extends AbutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AbutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Typed lookups throw when the id is missing or the view is not of the named class.
    target.versionView = Utils.findRequiredViewAsType(source, R.id.version_view, "field 'versionView'", TextView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.version_code_view, "field 'codeView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", TextView.class);
    // These three fields are plain Views, so findRequiredView only checks that the id exists and
    // does not cast.
    target.updateLayout = Utils.findRequiredView(source, R.id.check_version_layout, "field 'updateLayout'");
    target.privateView = Utils.findRequiredView(source, R.id.private_view, "field 'privateView'");
    target.userView = Utils.findRequiredView(source, R.id.user_view, "field 'userView'");
    target.button = Utils.findRequiredViewAsType(source, R.id.change_env, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionView = null;
    target.codeView = null;
    target.infoView = null;
    target.updateLayout = null;
    target.privateView = null;
    target.userView = null;
    target.button = null;
  }
}
