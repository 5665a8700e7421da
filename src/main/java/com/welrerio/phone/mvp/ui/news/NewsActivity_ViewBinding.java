/*
 * Binds NewsActivity's title bar, tab layout and ViewPager to views found under the given root,
 * and clears all three on unbind. Each view is required, so a missing id or a view of another type
 * fails when binding. The binding holds its target only until unbind.
 */
package com.welrerio.phone.mvp.ui.news;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.FixIndicatorWidthTabLayout;
import com.welrerio.phone.widget.TitleBarView;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NewsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'tabLayout'", FixIndicatorWidthTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.service_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is dropped before the fields are nulled, so any later unbind call hits
        // the check above.
        this.target = null;

        target.titleBarView = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
