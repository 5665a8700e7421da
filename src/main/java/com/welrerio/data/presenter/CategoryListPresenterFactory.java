/*
 * Dagger factory that makes a new CategoryListPresenter on every get(). It constructs the
 * presenter with the BankProductService from the provider, then runs the members injector on it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
    private final MembersInjector<CategoryListPresenter> membersInjector;

    private final Provider<BankProductService> repositoryProvider;

    public CategoryListPresenterFactory(
            MembersInjector<CategoryListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        // These checks run only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CategoryListPresenter get() {
        // Construction precedes members injection, so the repository is in place before injected
        // members are set.
        return MembersInjectors.injectMembers(membersInjector,
                new CategoryListPresenter(repositoryProvider.get()));
    }

    /**
     * Static shortcut that does nothing beyond calling the constructor.
     */
    public static Factory<CategoryListPresenter> create(
            MembersInjector<CategoryListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        return new CategoryListPresenterFactory(membersInjector, repositoryProvider);
    }
}
