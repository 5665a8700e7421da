/*
 * Supplies LatestItemPresenter objects to Dagger. get() takes a ConfigApi from the provider,
 * builds a new presenter with it, then runs the members injector over it before returning it. The
 * static create builds this factory from both collaborators.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ConfigApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see LatestItemPresenter
 */
public final class LatestItemPresenterFactory implements Factory<LatestItemPresenter> {

    private final MembersInjector<LatestItemPresenter> membersInjector;

    private final Provider<ConfigApi> repositoryProvider;

    public LatestItemPresenterFactory(
            MembersInjector<LatestItemPresenter> membersInjector,
            Provider<ConfigApi> repositoryProvider) {
        // Active only with assertions enabled; otherwise nulls pass through and fail in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public LatestItemPresenter get() {
        // Each call yields a fresh presenter, injected after construction.
        return MembersInjectors.injectMembers(
                membersInjector, new LatestItemPresenter(repositoryProvider.get()));
    }

    public static Factory<LatestItemPresenter> create(
            MembersInjector<LatestItemPresenter> membersInjector,
            Provider<ConfigApi> repositoryProvider) {
        return new LatestItemPresenterFactory(membersInjector, repositoryProvider);
    }
}
