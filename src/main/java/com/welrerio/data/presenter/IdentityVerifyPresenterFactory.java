/*
 * Dagger factory that makes a new IdentityVerifyPresenter on every get(). It constructs the
 * presenter with the IdentityService from the provider, then runs the members injector on it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.IdentityService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentityVerifyPresenterFactory implements Factory<IdentityVerifyPresenter> {
    private final MembersInjector<IdentityVerifyPresenter> membersInjector;

    private final Provider<IdentityService> repositoryProvider;

    public IdentityVerifyPresenterFactory(MembersInjector<IdentityVerifyPresenter> membersInjector, Provider<IdentityService> repositoryProvider) {
        // These asserts run only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IdentityVerifyPresenter get() {
        // Construction comes first so the constructor gets the service. Injection then fills the
        // remaining members.
        return MembersInjectors.injectMembers(
                membersInjector, new IdentityVerifyPresenter(repositoryProvider.get()));
    }

    /**
     * Static shortcut that does nothing beyond calling the constructor.
     */
    public static Factory<IdentityVerifyPresenter> create(MembersInjector<IdentityVerifyPresenter> membersInjector, Provider<IdentityService> repositoryProvider) {
        return new IdentityVerifyPresenterFactory(membersInjector, repositoryProvider);
    }
}
