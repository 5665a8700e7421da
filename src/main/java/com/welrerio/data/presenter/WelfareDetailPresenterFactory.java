/*
 * Supplies AddressPresenterImpl objects to Dagger. get() pulls an AddressInteractor from the
 * provider, constructs a new AddressPresenterImpl with it, and then runs the members injector on
 * that instance before returning it. The static create builds the factory from both collaborators.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AddressInteractor;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see AddressPresenterImpl
 */
public final class WelfareDetailPresenterFactory implements Factory<AddressPresenterImpl> {

    private final MembersInjector<AddressPresenterImpl> membersInjector;

    private final Provider<AddressInteractor> repositoryProvider;

    public WelfareDetailPresenterFactory(
            MembersInjector<AddressPresenterImpl> membersInjector,
            Provider<AddressInteractor> repositoryProvider) {
        // Enforced only when assertions are enabled; otherwise nulls are stored and fail in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AddressPresenterImpl get() {
        // A new AddressPresenterImpl is made on every call, so instances are never shared.
        return MembersInjectors.injectMembers(
                membersInjector, new AddressPresenterImpl(repositoryProvider.get()));
    }

    public static Factory<AddressPresenterImpl> create(
            MembersInjector<AddressPresenterImpl> membersInjector,
            Provider<AddressInteractor> repositoryProvider) {
        return new WelfareDetailPresenterFactory(membersInjector, repositoryProvider);
    }
}
