package com.welrerio.phone.mvp.ui.authentication;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.DeleteContentView;
import com.welrerio.phone.widget.TitleBarView;

/**
 * Binds every view AuthenticationActivity uses. initData and resetViews touch them without null
 * checks, so each id must exist in activity_authentication.
 */
public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AuthenticationActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.a(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        // findRequiredView throws when the id is absent and names the field from the given string.
        // These four stay plain View because only their visibility and clicks are used.
        target.startToastLayout = Utils.findRequiredView(source, R.id.start_toast_layout, "field 'startToastLayout'");
        target.goStartView = Utils.findRequiredView(source, R.id.go_start_view, "field 'goStartView'");
        target.authenticationLayout = Utils.findRequiredView(source, R.id.authentication_layout, "field 'authenticationLayout'");
        target.nameView = Utils.a(source, R.id.name_edit_view, "field 'nameView'", EditText.class);
        target.nameDelView = Utils.a(source, R.id.name_delete_view, "field 'nameDelView'", DeleteContentView.class);
        target.icCardView = Utils.a(source, R.id.ic_card_edit_view, "field 'icCardView'", EditText.class);
        target.icCardDelView = Utils.a(source, R.id.ic_card_delete_view, "field 'icCardDelView'", DeleteContentView.class);
        target.bankCardView = Utils.a(source, R.id.bank_card_edit_view, "field 'bankCardView'", EditText.class);
        target.bankCardDelView = Utils.a(source, R.id.bank_card_delete_view, "field 'bankCardDelView'", DeleteContentView.class);
        target.safeguardCardView = Utils.a(source, R.id.safeguard_card_edit_view, "field 'safeguardCardView'", EditText.class);
        target.safeguardCardDelView = Utils.a(source, R.id.safeguard_card_delete_view, "field 'safeguardCardDelView'", DeleteContentView.class);
        target.bankToast = Utils.a(source, R.id.bank_toast_view, "field 'bankToast'", TextView.class);
        target.toastView1 = Utils.a(source, R.id.safeguard_toast_view, "field 'toastView1'", TextView.class);
        target.applyView = Utils.a(source, R.id.apply_view, "field 'applyView'", TextView.class);
        target.addressSelectLayout = Utils.findRequiredView(source, R.id.address_select_layout, "field 'addressSelectLayout'");
        target.addressShowView = Utils.a(source, R.id.address_show_view, "field 'addressShowView'", TextView.class);
    }

}
