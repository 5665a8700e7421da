package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RecordListPresenter2 on each get(). The repository comes from the provider, so
 * sharing follows that binding.
 */
public final class RecordListPresenterFactory2 implements Factory<RecordListPresenter2> {
    private final MembersInjector<RecordListPresenter2> membersInjector;

    private final Provider<BankProductService> repositoryProvider;

    public RecordListPresenterFactory2(
            MembersInjector<RecordListPresenter2> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        // These asserts are enforced only with assertions enabled. A null otherwise passes
        // silently.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RecordListPresenter2 get() {
        // Members are injected after the constructor has run.
        return MembersInjectors.injectMembers(membersInjector,
                new RecordListPresenter2(repositoryProvider.get()));
    }

    public static Factory<RecordListPresenter2> create(
            MembersInjector<RecordListPresenter2> membersInjector,
            Provider<BankProductService> repositoryProvider) {
        return new RecordListPresenterFactory2(membersInjector, repositoryProvider);
    }
}
