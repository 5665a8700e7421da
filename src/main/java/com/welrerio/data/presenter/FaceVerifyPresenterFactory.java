/*
 * Supplies FaceVerifyPresenter objects to Dagger. Each get() pulls a BizCheckService from the
 * provider, constructs a new presenter with it, and then runs the members injector over that
 * presenter before returning it. The static create is the entry point that wires in both
 * collaborators.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BizCheckService;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see FaceVerifyPresenter
 */
public final class FaceVerifyPresenterFactory implements Factory<FaceVerifyPresenter> {

    private final MembersInjector<FaceVerifyPresenter> membersInjector;

    private final Provider<BizCheckService> repositoryProvider;

    public FaceVerifyPresenterFactory(
            MembersInjector<FaceVerifyPresenter> membersInjector,
            Provider<BizCheckService> repositoryProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise null is stored
        // and fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FaceVerifyPresenter get() {
        // Construction comes first and member injection second, so injected fields are set only
        // after the constructor has run.
        return MembersInjectors.injectMembers(
                membersInjector, new FaceVerifyPresenter(repositoryProvider.get()));
    }

    /**
     * Returns the interface type, so callers depend only on Factory<FaceVerifyPresenter>.
     */
    public static Factory<FaceVerifyPresenter> create(
            MembersInjector<FaceVerifyPresenter> membersInjector,
            Provider<BizCheckService> repositoryProvider) {
        return new FaceVerifyPresenterFactory(membersInjector, repositoryProvider);
    }
}
