/*
 * Dagger factory for ApplySubmitPresenter. Each get() call constructs a new presenter with the
 * FileUploadApi from repositoryProvider, applies membersInjector to it and returns the injected
 * instance.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.FileUploadApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see ApplySubmitPresenter
 */
public final class ApplySubmitPresenterFactory implements Factory<ApplySubmitPresenter> {

    private final MembersInjector<ApplySubmitPresenter> membersInjector;

    private final Provider<FileUploadApi> repositoryProvider;

    public ApplySubmitPresenterFactory(
            MembersInjector<ApplySubmitPresenter> membersInjector,
            Provider<FileUploadApi> repositoryProvider) {
        // These asserts check for null only when the JVM runs with assertions enabled; otherwise
        // any value, null included, is stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ApplySubmitPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ApplySubmitPresenter(repositoryProvider.get()));
    }

    /**
     * Static shortcut that just calls the constructor with the same two arguments.
     */
    public static Factory<ApplySubmitPresenter> create(
            MembersInjector<ApplySubmitPresenter> membersInjector,
            Provider<FileUploadApi> repositoryProvider) {
        return new ApplySubmitPresenterFactory(membersInjector, repositoryProvider);
    }
}
