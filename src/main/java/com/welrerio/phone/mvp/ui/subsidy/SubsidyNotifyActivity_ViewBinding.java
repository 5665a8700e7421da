/*
 * Assigns the title bar, empty-state layout, tab strip and pager of SubsidyNotifyActivity from the
 * inflated view tree, and releases them on unbind.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.TitleBarView;

public class SubsidyNotifyActivity_ViewBinding<T extends SubsidyNotifyActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SubsidyNotifyActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        // toastLayout is bound as a plain View since the activity only toggles its visibility.
        target.toastLayout = Utils.findRequiredView(source, R.id.toast_layout, "field 'toastLayout'");
        // The lookup fails immediately if the id is missing or the view is not a TabLayout, and
        // the message names the field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound fields are null, so showItems would fail on a null view
        // if it ran after unbind.
        target.titleBarView = null;
        target.toastLayout = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
