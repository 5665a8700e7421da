/*
 * Generated view binding for a bank list row holder: the constructor finds the title text and
 * select image in the row view and stores them in the holder, and unbind clears them.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class BankNameItemAdapter$NewsItemHolder_ViewBinding<T extends BankNameItemAdapter.NewsItemHolder> implements Unbinder {
    protected T target;

    @UiThread
    public BankNameItemAdapter$NewsItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, and the quoted text names the
        // field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivSelect = null;

        this.target = null;
    }
}
