/*
 * Dagger factory that makes a new PolicyPresenter on every get(). It constructs the presenter with
 * the BankProductService from the provider, then applies the members injector.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<PolicyPresenter> {
    private final MembersInjector<PolicyPresenter> membersInjector;

    private final Provider<BankProductService> repositoryProvider;

    public ProfilePresenterFactory(
            MembersInjector<PolicyPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise nulls are stored
        // unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PolicyPresenter get() {
        // The repository is passed at construction, and injection runs on the finished object.
        return MembersInjectors.injectMembers(membersInjector,
                new PolicyPresenter(repositoryProvider.get()));
    }

    /**
     * Static shortcut that does nothing beyond calling the constructor.
     */
    public static Factory<PolicyPresenter> create(
            MembersInjector<PolicyPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        return new ProfilePresenterFactory(membersInjector, repositoryProvider);
    }
}
