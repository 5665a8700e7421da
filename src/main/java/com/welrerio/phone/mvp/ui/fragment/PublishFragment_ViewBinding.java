/*
 * Binds PublishFragment's tab layout, view pager and progress bar by id under source; unbind drops
 * only this binder's fragment reference.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public final class PublishFragment_ViewBinding implements Unbinder {
    private PublishFragment target;

    @UiThread
    public PublishFragment_ViewBinding(PublishFragment target, View source) {
        this.target = target;

        // Each lookup checks both presence and type, so a layout lacking service_tab_layout,
        // service_view_pager or progress_bar fails at binding time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.service_view_pager, "field 'viewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
