/*
 * Dagger factory that makes a new ActivityListPresenter on every get(). It passes in the
 * BankProductService from the provider and then runs the members injector over the new instance.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivityListPresenterFactory implements Factory<ActivityListPresenter> {
    private final MembersInjector<ActivityListPresenter> membersInjector;

    private final Provider<BankProductService> repositoryProvider;

    public ActivityListPresenterFactory(
            MembersInjector<ActivityListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise null arguments are
        // stored as they are.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ActivityListPresenter get() {
        // Construction comes first so the constructor receives the repository. Members injection
        // then runs on the finished object.
        return MembersInjectors.injectMembers(membersInjector,
                new ActivityListPresenter(repositoryProvider.get()));
    }

    /**
     * Static shortcut that does nothing beyond calling the constructor.
     */
    public static Factory<ActivityListPresenter> create(
            MembersInjector<ActivityListPresenter> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        return new ActivityListPresenterFactory(membersInjector, repositoryProvider);
    }
}
