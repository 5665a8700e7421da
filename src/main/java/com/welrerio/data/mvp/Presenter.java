/*
 * Lifecycle every presenter shares: start, attach a typed view, detach.
 */
package com.welrerio.data.mvp;

public interface Presenter<V extends MvpView> {

    void start();
    void attachView(V view);

    void detachView();
}
