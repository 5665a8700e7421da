/*
 * Dagger factory for TownListPresenter. Each get() constructs a new presenter with the RecordApi
 * from repositoryProvider, runs membersInjector on it and returns it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.RecordApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see TownListPresenter
 */
public final class TownListPresenterFactory implements Factory<TownListPresenter> {

    private final MembersInjector<TownListPresenter> membersInjector;

    private final Provider<RecordApi> repositoryProvider;

    public TownListPresenterFactory(
            MembersInjector<TownListPresenter> membersInjector, Provider<RecordApi> repositoryProvider) {
        // Assertions check for null only when enabled at run time; otherwise whatever is passed is
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TownListPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new TownListPresenter(repositoryProvider.get()));
    }

    /**
     * Static shortcut that returns a new factory built from the same two arguments.
     */
    public static Factory<TownListPresenter> create(
            MembersInjector<TownListPresenter> membersInjector, Provider<RecordApi> repositoryProvider) {
        return new TownListPresenterFactory(membersInjector, repositoryProvider);
    }
}
