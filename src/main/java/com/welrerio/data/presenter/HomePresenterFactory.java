/*
 * Supplies HomePresenter objects to Dagger. get() takes a ConfigApi from the provider, builds a
 * new presenter with it, then applies the members injector before returning it. create is the
 * static way to build this factory.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ConfigApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see HomePresenter
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {

    private final MembersInjector<HomePresenter> membersInjector;

    private final Provider<ConfigApi> repositoryProvider;

    public HomePresenterFactory(
            MembersInjector<HomePresenter> membersInjector,
            Provider<ConfigApi> repositoryProvider) {
        // Runs only with assertions enabled; otherwise a null provider is kept and fails in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public HomePresenter get() {
        // A new presenter is built on every call, so each caller gets its own instance.
        return MembersInjectors.injectMembers(
                membersInjector, new HomePresenter(repositoryProvider.get()));
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector,
            Provider<ConfigApi> repositoryProvider) {
        return new HomePresenterFactory(membersInjector, repositoryProvider);
    }
}
