/*
 * Binds eighteen of MyFragment's view fields to views found by id under source. unbind later drops
 * this binder's reference to the fragment.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.MeOptItemView;
import com.welrerio.phone.widget.MyAdvView;
import com.welrerio.phone.widget.MyItemView;
import com.welrerio.phone.widget.MySwipeRefreshLayout;

public final class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * Must run on the UI thread with source already holding the fragment's layout. A missing id
     * stops binding with an exception at that field, so the fields after it stay unset.
     */
    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
        // settingView, callServiceView, editView, meCardView and infoView are typed as plain View,
        // so findRequiredView does no cast; the rest are checked against the class passed in.
        target.settingView = Utils.findRequiredView(source, R.id.me_setting_view, "field 'settingView'");
        target.callServiceView = Utils.findRequiredView(source, R.id.me_call_service, "field 'callServiceView'");
        target.headView = Utils.findRequiredViewAsType(source, R.id.me_head_view, "field 'headView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.me_name_view, "field 'nameView'", TextView.class);
        target.signView = Utils.findRequiredViewAsType(source, R.id.me_sign_view, "field 'signView'", TextView.class);
        target.editView = Utils.findRequiredView(source, R.id.me_edit_view, "field 'editView'");
        target.statusView = Utils.findRequiredViewAsType(source, R.id.me_status_view, "field 'statusView'", ImageView.class);
        target.bankCardView = Utils.findRequiredViewAsType(source, R.id.me_bank_card_view, "field 'bankCardView'", TextView.class);
        target.icCardView = Utils.findRequiredViewAsType(source, R.id.me_ic_card_view, "field 'icCardView'", TextView.class);
        target.meCardView = Utils.findRequiredView(source, R.id.me_card_view, "field 'meCardView'");
        target.infoView = Utils.findRequiredView(source, R.id.info_rect_view, "field 'infoView'");
        // workView, messageView, couponView and applyView share the MeOptItemView type but come
        // from four distinct ids.
        target.workView = Utils.findRequiredViewAsType(source, R.id.me_work_view, "field 'workView'", MeOptItemView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.me_message_view, "field 'messageView'", MeOptItemView.class);
        target.couponView = Utils.findRequiredViewAsType(source, R.id.me_coupon_view, "field 'couponView'", MeOptItemView.class);
        target.applyView = Utils.findRequiredViewAsType(source, R.id.me_apply_view, "field 'applyView'", MeOptItemView.class);
        target.myAdvView = Utils.findRequiredViewAsType(source, R.id.me_adv_view, "field 'myAdvView'", MyAdvView.class);
        target.complaintView = Utils.findRequiredViewAsType(source, R.id.complaint_view, "field 'complaintView'", MyItemView.class);
    }

    @Override
    public void unbind() {
        // The fragment's fields still point at their views after this; only this binder forgets
        // the fragment.
        target = null;
    }

}
