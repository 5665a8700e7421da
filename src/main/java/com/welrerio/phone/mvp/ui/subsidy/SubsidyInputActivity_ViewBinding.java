/*
 * Assigns the eight views used by the SubsidyInputActivity form to its fields and clears them on
 * unbind. The listeners and the adapter that the activity sets in initData depend on these
 * assignments having run.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class SubsidyInputActivity_ViewBinding<T extends SubsidyInputActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SubsidyInputActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails at once when the id is absent from the layout or the view is not of
        // the given class, and the message names the field.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'nameView'", TextView.class);
        target.icCardView = Utils.findRequiredViewAsType(source, R.id.info_ic, "field 'icCardView'", TextView.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.info_tel, "field 'phoneView'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'addressView'", TextView.class);
        // recycleLayout is bound as a plain View because the activity only changes its visibility.
        target.recycleLayout = Utils.findRequiredView(source, R.id.recycle_layout, "field 'recycleLayout'");
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.otherView = Utils.findRequiredViewAsType(source, R.id.other_view, "field 'otherView'", TextView.class);
        target.applyBtn = Utils.findRequiredViewAsType(source, R.id.apply_btn, "field 'applyBtn'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view hierarchy. Any activity
        // code that touches these fields afterwards gets null.
        target.nameView = null;
        target.icCardView = null;
        target.phoneView = null;
        target.addressView = null;
        target.recycleLayout = null;
        target.recycleView = null;
        target.otherView = null;
        target.applyBtn = null;
    }
}
