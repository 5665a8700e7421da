/*
 * Gives SetBirthAddressActivity its SocialSecurityPresenter. create or the constructor stores the
 * provider, and each injectMembers call asks that provider for a presenter and writes it straight
 * into the activity's package-visible presenter field.
 */
package com.welrerio.phone.mvp.ui.authentication;

import com.welrerio.data.presenter.SocialSecurityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the presenter field of SetBirthAddressActivity from the
 * given provider.
 */
public final class SetBirthAddressActivityInjector implements MembersInjector<SetBirthAddressActivity> {
    private final Provider<SocialSecurityPresenter> presenterProvider;

    public SetBirthAddressActivityInjector(Provider<SocialSecurityPresenter> presenterProvider) {
        // The assert is checked only when Java assertions are enabled. Otherwise a null provider
        // is stored and surfaces as a NullPointerException at the first injectMembers call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SetBirthAddressActivity> create(
        Provider<SocialSecurityPresenter> presenterProvider) {
        return new SetBirthAddressActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SetBirthAddressActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether a second call yields the same presenter
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }
}
