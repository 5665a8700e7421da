/*
 * Dagger factory that builds a fresh ProductListPresenter on every get() from the provided
 * BankProductService, then applies the members injector to it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductListPresenterFactory implements Factory<ProductListPresenter> {
    private final MembersInjector<ProductListPresenter> membersInjector;

    private final Provider<BankProductService> repositoryProvider;

    public ProductListPresenterFactory(
            MembersInjector<ProductListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        // Checked only when assertions are enabled in the JVM.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ProductListPresenter get() {
        // The presenter is built with the repository before members injection runs on it.
        return MembersInjectors.injectMembers(membersInjector,
                new ProductListPresenter(repositoryProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<ProductListPresenter> create(
            MembersInjector<ProductListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        return new ProductListPresenterFactory(membersInjector, repositoryProvider);
    }
}
