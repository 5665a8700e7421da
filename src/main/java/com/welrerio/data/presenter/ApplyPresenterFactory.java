/*
 * Dagger factory that builds a fresh ApplyPresenter on every get() from the provided
 * BankProductService, then applies the members injector to it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ApplyPresenterFactory implements Factory<ApplyPresenter> {
    private final MembersInjector<ApplyPresenter> membersInjector;

    private final Provider<BankProductService> repositoryProvider;

    public ApplyPresenterFactory(
            MembersInjector<ApplyPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        // Checked only when assertions are enabled in the JVM.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ApplyPresenter get() {
        // The presenter is built with the repository before members injection runs on it.
        return MembersInjectors.injectMembers(membersInjector,
                new ApplyPresenter(repositoryProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<ApplyPresenter> create(
            MembersInjector<ApplyPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        return new ApplyPresenterFactory(membersInjector, repositoryProvider);
    }
}
