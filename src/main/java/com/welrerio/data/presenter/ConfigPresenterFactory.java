/*
 * Dagger factory whose product is NoticePresenter. get() passes the RecordApi from
 * repositoryProvider to a new NoticePresenter, applies membersInjector and returns it, creating a
 * new instance per call.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.RecordApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * @see NoticePresenter
 */
public final class ConfigPresenterFactory implements Factory<NoticePresenter> {

    private final MembersInjector<NoticePresenter> membersInjector;

    private final Provider<RecordApi> repositoryProvider;

    public ConfigPresenterFactory(
            MembersInjector<NoticePresenter> membersInjector, Provider<RecordApi> repositoryProvider) {
        // Asserts run only with assertions enabled, so null arguments are otherwise accepted and
        // stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NoticePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new NoticePresenter(repositoryProvider.get()));
    }

    /**
     * Static form of the constructor, returning the factory typed as Factory<NoticePresenter>.
     */
    public static Factory<NoticePresenter> create(
            MembersInjector<NoticePresenter> membersInjector, Provider<RecordApi> repositoryProvider) {
        return new ConfigPresenterFactory(membersInjector, repositoryProvider);
    }
}
