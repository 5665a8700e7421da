/*
 * Binds the two advert views of an OpenAdvActivity by id from the source view and clears them
 * again on unbind.
 */
package com.welrerio.phone.mvp.ui.adv;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class OpenAdvActivity_ViewBinding<T extends OpenAdvActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OpenAdvActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted name goes into that message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.jumpView = Utils.findRequiredViewAsType(source, R.id.jump_view, "field 'jumpView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind returns quietly here instead of throwing, because the first unbind
        // nulled target.
        if (target == null) {
            return;
        }
        target.imageView = null;
        target.jumpView = null;
        this.target = null;
    }
}
