/*
 * Binds PublishItemFragment's tab layout, view pager, null_text_view text view and progress bar by
 * id under source, using the same tab and pager ids as PublishFragment's binding.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public final class PublishItemFragment_ViewBinding implements Unbinder {
    private PublishItemFragment target;

    @UiThread
    public PublishItemFragment_ViewBinding(PublishItemFragment target, View source) {
        // Fields are filled in declaration order, so a missing id stops binding at that field with
        // an exception quoting its description.
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.service_tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.service_view_pager, "field 'viewPager'", ViewPager.class);
        target.nullTextView = Utils.findRequiredViewAsType(source, R.id.null_text_view, "field 'nullTextView'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
