/*
 * ButterKnife binding for SetUserInfoActivity. The constructor resolves eighteen views from the
 * source view by id and stores each in the matching package-visible field of the activity. unbind
 * sets those same eighteen fields back to null and then drops its own target reference. The
 * lookups have to finish before initData or updateCardLayout run, because those methods use the
 * fields without null checks.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.SeePassWordView;

public class SetUserInfoActivity_ViewBinding<T extends SetUserInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetUserInfoActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear the activity's fields later; it is the only state
    // this binding holds.
    this.target = target;

    // rootView and the layout rows are fetched as plain Views; findRequiredView throws if an id is
    // absent from the source hierarchy.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    // Typed lookups also throw if the view found is not of the given class, for example if
    // hide_view_0 were not a SeePassWordView.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", ImageView.class);
    target.telView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'telView'", TextView.class);
    target.icCardView = Utils.findRequiredViewAsType(source, R.id.ic_card_view, "field 'icCardView'", TextView.class);
    // hide_view_0 to hide_view_3 are the toggles for the phone, ID card, bank card and safe card,
    // in that order.
    target.telHideView = Utils.findRequiredViewAsType(source, R.id.hide_view_0, "field 'telHideView'", SeePassWordView.class);
    target.icCardHideView = Utils.findRequiredViewAsType(source, R.id.hide_view_1, "field 'icCardHideView'", SeePassWordView.class);
    target.bankCardView = Utils.findRequiredViewAsType(source, R.id.bank_card_view, "field 'bankCardView'", TextView.class);
    target.bankCardHideView = Utils.findRequiredViewAsType(source, R.id.hide_view_2, "field 'bankCardHideView'", SeePassWordView.class);
    target.safeCardView = Utils.findRequiredViewAsType(source, R.id.safe_card_view, "field 'safeCardView'", TextView.class);
    target.safeCardHideView = Utils.findRequiredViewAsType(source, R.id.hide_view_3, "field 'safeCardHideView'", SeePassWordView.class);
    target.bankLayout = Utils.findRequiredView(source, R.id.bank_card_layout, "field 'bankLayout'");
    target.safeLayout = Utils.findRequiredView(source, R.id.safe_card_layout, "field 'safeLayout'");
    target.bankBindLayout = Utils.findRequiredView(source, R.id.bank_bind_layout, "field 'bankBindLayout'");
    target.nameBindLayout = Utils.findRequiredView(source, R.id.name_bind_layout, "field 'nameBindLayout'");
    target.nameLayout = Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout'");
    target.birthAddressLayout = Utils.findRequiredView(source, R.id.birth_address_layout, "field 'birthAddressLayout'");
    target.birthAddressView = Utils.findRequiredViewAsType(source, R.id.birth_address_view, "field 'birthAddressView'", TextView.class);
    target.changeTelView = Utils.findRequiredViewAsType(source, R.id.change_tel_view, "field 'changeTelView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rootView = null;
    target.headView = null;
    target.telView = null;
    target.icCardView = null;
    target.telHideView = null;
    target.icCardHideView = null;
    target.bankCardView = null;
    target.bankCardHideView = null;
    target.safeCardView = null;
    target.safeCardHideView = null;
    target.bankLayout = null;
    target.safeLayout = null;
    target.bankBindLayout = null;
    target.nameBindLayout = null;
    target.nameLayout = null;
    target.birthAddressLayout = null;
    target.birthAddressView = null;
    target.changeTelView = null;

    // Clearing the target is what makes a repeated unbind fail fast instead of nulling the fields
    // again.
    this.target = null;
  }
}
