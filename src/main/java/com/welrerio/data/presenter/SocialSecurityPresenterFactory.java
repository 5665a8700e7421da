/*
 * Supplies SocialSecurityPresenter objects to Dagger. get() pulls an AddressApi from the provider,
 * constructs a new presenter with it, and then applies the members injector before returning it.
 * create is the static way to build the factory.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AddressApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see SocialSecurityPresenter
 */
public final class SocialSecurityPresenterFactory implements Factory<SocialSecurityPresenter> {

    private final MembersInjector<SocialSecurityPresenter> membersInjector;

    private final Provider<AddressApi> repositoryProvider;

    public SocialSecurityPresenterFactory(
            MembersInjector<SocialSecurityPresenter> membersInjector,
            Provider<AddressApi> repositoryProvider) {
        // Enforced only when assertions are enabled; otherwise a null provider is stored and fails
        // in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SocialSecurityPresenter get() {
        // Builds a new instance per call and injects members after the constructor has run.
        return MembersInjectors.injectMembers(
                membersInjector, new SocialSecurityPresenter(repositoryProvider.get()));
    }

    public static Factory<SocialSecurityPresenter> create(
            MembersInjector<SocialSecurityPresenter> membersInjector,
            Provider<AddressApi> repositoryProvider) {
        return new SocialSecurityPresenterFactory(membersInjector, repositoryProvider);
    }
}
