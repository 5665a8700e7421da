/*
 * Binds NewsItemFragment's recycler view, plus the prompt layout with its message and action text
 * views, by id under source.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;
import com.welrerio.phone.widget.CustomRecyclerView;

/**
 * Generic in T so subclasses of NewsItemFragment can reuse this binder for the inherited fields.
 */
public class NewsItemFragment_ViewBinding<T extends NewsItemFragment> implements Unbinder {
    protected T target;

    @UiThread
    public NewsItemFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.custom_recycler_view, "field 'customRecyclerView'", CustomRecyclerView.class);
        // optLayout, optToastView and optGotoView must all exist in the layout, because lazyLoad
        // fills and shows them when login or a birth address is missing.
        target.optLayout = Utils.findRequiredViewAsType(source, R.id.opt_layout, "field 'optLayout'", LinearLayout.class);
        target.optToastView = Utils.findRequiredViewAsType(source, R.id.opt_toast_view, "field 'optToastView'", TextView.class);
        target.optGotoView = Utils.findRequiredViewAsType(source, R.id.opt_goto_view, "field 'optGotoView'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
