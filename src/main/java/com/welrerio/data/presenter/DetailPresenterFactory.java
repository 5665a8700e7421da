/*
 * Dagger factory for DetailPresenter. Every get() call constructs a new DetailPresenter from the
 * AppVersionService in repositoryProvider, runs membersInjector on it and returns the result.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AppVersionService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see DetailPresenter
 */
public final class DetailPresenterFactory implements Factory<DetailPresenter> {

    private final MembersInjector<DetailPresenter> membersInjector;

    private final Provider<AppVersionService> repositoryProvider;

    public DetailPresenterFactory(
            MembersInjector<DetailPresenter> membersInjector,
            Provider<AppVersionService> repositoryProvider) {
        // The null checks are asserts, so they apply only when assertions are enabled at run time;
        // otherwise null arguments are stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DetailPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new DetailPresenter(repositoryProvider.get()));
    }

    /**
     * Static alternative to the constructor with the same arguments.
     */
    public static Factory<DetailPresenter> create(
            MembersInjector<DetailPresenter> membersInjector,
            Provider<AppVersionService> repositoryProvider) {
        return new DetailPresenterFactory(membersInjector, repositoryProvider);
    }
}
