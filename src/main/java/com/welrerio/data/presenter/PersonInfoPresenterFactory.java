/*
 * Dagger factory for PersonInfoPresenter. get() builds a fresh presenter from the ProfileApi given
 * by repositoryProvider, applies membersInjector and returns it, one new instance per call.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ProfileApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see PersonInfoPresenter
 */
public final class PersonInfoPresenterFactory implements Factory<PersonInfoPresenter> {

    private final MembersInjector<PersonInfoPresenter> membersInjector;

    private final Provider<ProfileApi> repositoryProvider;

    public PersonInfoPresenterFactory(
            MembersInjector<PersonInfoPresenter> membersInjector, Provider<ProfileApi> repositoryProvider) {
        // Asserts only take effect when assertions are enabled; otherwise null arguments are kept
        // as passed.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PersonInfoPresenter get() {
        // repositoryProvider.get() is called on every get(), so each presenter receives whatever
        // ProfileApi the provider returns at that moment.
        return MembersInjectors.injectMembers(
                membersInjector, new PersonInfoPresenter(repositoryProvider.get()));
    }

    /**
     * Static wrapper around the constructor.
     */
    public static Factory<PersonInfoPresenter> create(
            MembersInjector<PersonInfoPresenter> membersInjector, Provider<ProfileApi> repositoryProvider) {
        return new PersonInfoPresenterFactory(membersInjector, repositoryProvider);
    }
}
