/*
 * Dagger factory that builds a fresh FeedbackPresenter on every get() from the provided
 * AccountApi, then applies the members injector to it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AccountApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final MembersInjector<FeedbackPresenter> membersInjector;

    private final Provider<AccountApi> repositoryProvider;

    public FeedbackPresenterFactory(
            MembersInjector<FeedbackPresenter> membersInjector,
            Provider<AccountApi> repositoryProvider) {
        // Checked only when assertions are enabled in the JVM.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FeedbackPresenter get() {
        // The presenter is built with the account API before members injection runs on it.
        return MembersInjectors.injectMembers(membersInjector,
                new FeedbackPresenter(repositoryProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor.
     */
    public static Factory<FeedbackPresenter> create(
            MembersInjector<FeedbackPresenter> membersInjector,
            Provider<AccountApi> repositoryProvider) {
        return new FeedbackPresenterFactory(membersInjector, repositoryProvider);
    }
}
