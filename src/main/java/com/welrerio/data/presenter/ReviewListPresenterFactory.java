/*
 * Dagger factory that builds a fresh ReviewListPresenter on every get() from the provided
 * BankProductService, then applies the members injector to it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReviewListPresenterFactory implements Factory<ReviewListPresenter> {
    private final MembersInjector<ReviewListPresenter> membersInjector;

    private final Provider<BankProductService> repositoryProvider;

    public ReviewListPresenterFactory(
            MembersInjector<ReviewListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        // Checked only when assertions are enabled in the JVM.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReviewListPresenter get() {
        // The presenter is built with the repository before members injection runs on it.
        return MembersInjectors.injectMembers(membersInjector,
                new ReviewListPresenter(repositoryProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<ReviewListPresenter> create(
            MembersInjector<ReviewListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        return new ReviewListPresenterFactory(membersInjector, repositoryProvider);
    }
}
