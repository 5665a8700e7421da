/*
 * Supplies IdCardUploadPresenter objects to Dagger. get() asks the provider for a FileUploadApi,
 * constructs a new presenter with it, and runs the members injector on that presenter before
 * returning it. The static create builds the factory from both collaborators.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.FileUploadApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see IdCardUploadPresenter
 */
public final class IdCardUploadPresenterFactory implements Factory<IdCardUploadPresenter> {

    private final MembersInjector<IdCardUploadPresenter> membersInjector;

    private final Provider<FileUploadApi> repositoryProvider;

    public IdCardUploadPresenterFactory(
            MembersInjector<IdCardUploadPresenter> membersInjector,
            Provider<FileUploadApi> repositoryProvider) {
        // Checked only when assertions are on; without them a null is accepted here and fails
        // later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public IdCardUploadPresenter get() {
        // The injector runs after construction, so fields it sets are not yet available inside the
        // constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new IdCardUploadPresenter(repositoryProvider.get()));
    }

    public static Factory<IdCardUploadPresenter> create(
            MembersInjector<IdCardUploadPresenter> membersInjector,
            Provider<FileUploadApi> repositoryProvider) {
        return new IdCardUploadPresenterFactory(membersInjector, repositoryProvider);
    }
}
