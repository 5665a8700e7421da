/*
 * Sets AuthenticationActivity's package-private presenter field from a Provider. Each injected
 * activity gets whatever presenterProvider.get returns at that moment.
 */
package com.welrerio.phone.mvp.ui.authentication;

import com.welrerio.data.presenter.IdentityVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that sets presenter from the provider each time an AuthenticationActivity is
 * injected.
 */
public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
    private final Provider<IdentityVerifyPresenter> presenterProvider;

    public AuthenticationActivity_MembersInjector(Provider<IdentityVerifyPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override

    public void injectMembers(AuthenticationActivity instance) {
        injectAuthPresenter(instance);
    }

    /**
     * Static factory equivalent to the constructor, for code that builds the injector through a
     * static call.
     */
    public static MembersInjector<AuthenticationActivity> create(Provider<IdentityVerifyPresenter> presenterProvider) {
        return new AuthenticationActivity_MembersInjector(presenterProvider);
    }

    public void injectAuthPresenter(AuthenticationActivity instance) {
        if (instance == null) {
            // A null activity is rejected before the provider is asked for a presenter.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

}
