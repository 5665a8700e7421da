/*
 * Looks up the seventeen views AuthenticationActivity uses, by id in the given source view, and
 * stores them in its package-private fields. unbind then nulls every one of those fields, so the
 * activity no longer holds its views.
 */
package com.welrerio.phone.mvp.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.DeleteContentView;
import com.welrerio.phone.widget.TitleBarView;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread. Any missing id stops binding with an exception whose message includes
     * the quoted field name, so the layout ids must match these constants.
     */
    @UiThread
    public AuthenticationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType also checks the view against the given class; for example, a
        // title_bar view that is not a TitleBarView fails here rather than later when it is used.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        // Fields typed as plain View use findRequiredView, which only checks that the id exists.
        target.startToastLayout = Utils.findRequiredView(source, R.id.start_toast_layout, "field 'startToastLayout'");
        target.goStartView = Utils.findRequiredView(source, R.id.go_start_view, "field 'goStartView'");
        target.authenticationLayout = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authenticationLayout'");
        // Each delete view is bound separately from its EditText, and AuthenticationActivity links
        // the pairs in initData.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_edit_view, "field 'nameView'", EditText.class);
        target.nameDelView = Utils.findRequiredViewAsType(source, R.id.name_delete_view, "field 'nameDelView'", DeleteContentView.class);
        target.icCardView = Utils.findRequiredViewAsType(source, R.id.ic_card_edit_view, "field 'icCardView'", EditText.class);
        target.icCardDelView = Utils.findRequiredViewAsType(source, R.id.ic_card_delete_view, "field 'icCardDelView'", DeleteContentView.class);
        target.bankCardView = Utils.findRequiredViewAsType(source, R.id.bank_card_edit_view, "field 'bankCardView'", EditText.class);
        target.bankCardDelView = Utils.findRequiredViewAsType(source, R.id.bank_card_delete_view, "field 'bankCardDelView'", DeleteContentView.class);
        target.safeguardCardView = Utils.findRequiredViewAsType(source, R.id.safeguard_card_edit_view, "field 'safeguardCardView'", EditText.class);
        target.safeguardCardDelView = Utils.findRequiredViewAsType(source, R.id.safeguard_card_delete_view, "field 'safeguardCardDelView'", DeleteContentView.class);
        target.bankToast = Utils.findRequiredViewAsType(source, R.id.bank_toast_view, "field 'bankToast'", TextView.class);
        target.safeguardToast = Utils.findRequiredViewAsType(source, R.id.safeguard_toast_view, "field 'safeguardToast'", TextView.class);
        target.applyView = Utils.findRequiredViewAsType(source, R.id.apply_view, "field 'applyView'", TextView.class);
        target.addressSelectLayout = Utils.findRequiredView(source, R.id.address_select_layout, "field 'addressSelectLayout'");
        target.addressShowView = Utils.findRequiredViewAsType(source, R.id.address_show_view, "field 'addressShowView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field set in the constructor, in the same order, so a field added there
        // needs a matching line here.
        target.titleBarView = null;
        target.startToastLayout = null;
        target.goStartView = null;
        target.authenticationLayout = null;
        target.nameView = null;
        target.nameDelView = null;
        target.icCardView = null;
        target.icCardDelView = null;
        target.bankCardView = null;
        target.bankCardDelView = null;
        target.safeguardCardView = null;
        target.safeguardCardDelView = null;
        target.bankToast = null;
        target.safeguardToast = null;
        target.applyView = null;
        target.addressSelectLayout = null;
        target.addressShowView = null;

        // Clearing target last makes any later unbind call hit the check above.
        this.target = null;
    }
}
