/*
 * Dagger factory for BankLoanListPresenter. It pulls a BankProductService from the provider,
 * constructs the presenter with it, and passes the new object to the members injector before
 * returning it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new BankLoanListPresenter on each get(). The repository comes from the provider, so
 * sharing follows that binding.
 */
public final class BankLoanListPresenterFactory implements Factory<BankLoanListPresenter> {
    /**
     * Applied to each presenter this factory builds, after construction.
     */
    private final MembersInjector<BankLoanListPresenter> membersInjector;

    private final Provider<BankProductService> repositoryProvider;

    public BankLoanListPresenterFactory(
            MembersInjector<BankLoanListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        // Runs only with JVM assertions enabled. Without them, a null repositoryProvider fails
        // only when get() calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BankLoanListPresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new BankLoanListPresenter(repositoryProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<BankLoanListPresenter> create(
            MembersInjector<BankLoanListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        return new BankLoanListPresenterFactory(membersInjector, repositoryProvider);
    }
}
