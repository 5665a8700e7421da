/*
 * Connects ALiOcrActivity's two buttons to toSelfInput and selectPhoto through debouncing click
 * listeners, and keeps the views so that unbind can remove those listeners again.
 */
package com.welrerio.phone.mvp.ui.authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrerio.phone.R;

public class ALiOcrActivity_ViewBinding<T extends ALiOcrActivity> implements Unbinder {
    private View selfInputView;
    private View selectPhotoView;

    protected T target;

    @UiThread
    public ALiOcrActivity_ViewBinding(T target, View source) {
        this.target = target;

        selfInputView = Utils.findRequiredView(source, R.id.self_input_view, "method 'toSelfInput'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts after a handled click, so a quick double tap does not run the action twice.
        selfInputView.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View view) {

                target.toSelfInput();
            }
        });
        selectPhotoView = Utils.findRequiredView(source, R.id.select_photo_view, "method 'selectPhoto'");
        selectPhotoView.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View view) {

                target.selectPhoto();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice is an error here, unlike in OpenAdvActivity_ViewBinding, which returns
        // quietly.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each listener is removed before its view reference is dropped, so the view stops calling
        // into the target.
        selfInputView.setOnClickListener(null);
        selfInputView = null;
        selectPhotoView.setOnClickListener(null);
        selectPhotoView = null;

        this.target = null;
    }
}
