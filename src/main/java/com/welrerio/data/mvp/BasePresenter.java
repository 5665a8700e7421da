package com.welrerio.data.mvp;

import android.support.annotation.NonNull;

import java.lang.ref.SoftReference;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Define an simple {@link Presenter} implementation that is responsible for reporting
 * its life cycle with {@link Presenter#attachView(MvpView)} and {@link Presenter#detachView()}
 * methods. And Handling the {@link CompositeDisposable} so you can
 * cancel the action avoid memory leaking.
 */
public class BasePresenter<V extends MvpView> implements Presenter<V> {

    /**
     * SoftReference lets the view be reclaimed under memory pressure, so getView() can return null
     * even while attached.
     */
    private SoftReference<V> view;

    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(@NonNull V view) {
        // Overwrites any earlier view without clearing it.
        this.view = new SoftReference<>(view);
    }

    /**
     * Get the attached view, or null if no view is attached.
     */
    public V getView() {
        if (view == null) {
            return null;
        }
        // Null once the view has been reclaimed. Callers must check before use.
        return view.get();
    }

    @Override
    public void start() {

    }

    @Override
    public void detachView() {
        if (view != null) {
            view.clear();
            view = null;
        }
        // A disposed CompositeDisposable disposes anything added later at once, so this presenter
        // cannot start new work after detach.
        disposables.dispose();
    }
}
