/*
 * Fills MsgTypeActivity's presenter field from a Provider<ItemListPresenter> kept since
 * construction; create is a static factory that calls the constructor, and injectMembers delegates
 * to injectPresenter.
 */
package com.welrerio.phone.mvp.ui.message;

import com.welrerio.data.presenter.ItemListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on the activity. Each injection takes a fresh provider.get() result.
 */
public final class MsgTypeActivity_MembersInjector implements MembersInjector<MsgTypeActivity> {
    private final Provider<ItemListPresenter> presenterProvider;

    public MsgTypeActivity_MembersInjector(Provider<ItemListPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails at the
        // first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MsgTypeActivity> create(Provider<ItemListPresenter> presenterProvider) {
        return new MsgTypeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MsgTypeActivity instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(MsgTypeActivity instance) {
        // A null activity is rejected before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, so the activity's presenter field must stay visible to
        // this package.
        instance.presenter = presenterProvider.get();
    }
}
