/*
 * Fills MsgCenterActivity's presenter field from a Provider<ListPresenter> kept since
 * construction; create is a static factory that calls the constructor, and injectMembers delegates
 * to injectPresenter.
 */
package com.welrerio.phone.mvp.ui.message;

import com.welrerio.data.presenter.ListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on the activity. Each injection takes a fresh provider.get() result.
 */
public final class MsgCenterActivity_MembersInjector implements MembersInjector<MsgCenterActivity> {
    private final Provider<ListPresenter> presenterProvider;

    public MsgCenterActivity_MembersInjector(Provider<ListPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider surfaces as
        // a NullPointerException at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MsgCenterActivity> create(Provider<ListPresenter> presenterProvider) {
        return new MsgCenterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MsgCenterActivity instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(MsgCenterActivity instance) {
        // A null activity is rejected before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, so the activity's presenter field must stay visible to
        // this package.
        instance.presenter = presenterProvider.get();
    }
}
