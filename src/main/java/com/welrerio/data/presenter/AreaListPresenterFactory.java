/*
 * Dagger factory for AreaListPresenter. get() builds a new presenter from the RecordApi supplied
 * by repositoryProvider, runs membersInjector on it and returns it, so callers receive a separate
 * instance per call.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.RecordApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see AreaListPresenter
 */
public final class AreaListPresenterFactory implements Factory<AreaListPresenter> {

    private final MembersInjector<AreaListPresenter> membersInjector;

    private final Provider<RecordApi> repositoryProvider;

    public AreaListPresenterFactory(
            MembersInjector<AreaListPresenter> membersInjector, Provider<RecordApi> repositoryProvider) {
        // These are Java asserts: the null checks happen only with assertions enabled, so without
        // them a null argument is kept as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AreaListPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new AreaListPresenter(repositoryProvider.get()));
    }

    /**
     * Same as calling the constructor.
     */
    public static Factory<AreaListPresenter> create(
            MembersInjector<AreaListPresenter> membersInjector, Provider<RecordApi> repositoryProvider) {
        return new AreaListPresenterFactory(membersInjector, repositoryProvider);
    }
}
