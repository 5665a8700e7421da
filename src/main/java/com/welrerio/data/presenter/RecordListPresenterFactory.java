/*
 * Produces RecordListPresenter objects by passing a ConfigApi from the provider to the constructor
 * and then applying the members injector.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ConfigApi;

public final class RecordListPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<RecordListPresenter> membersInjector;

  private final javax.inject.Provider<ConfigApi> repositoryProvider;

  /**
   * Delegates to create, so callers get a new instance each time and the factory holds none.
   */
  @Override
  public Object get() {
    return create();
  }

  public RecordListPresenterFactory(
      dagger.MembersInjector<RecordListPresenter> membersInjector,
      javax.inject.Provider<ConfigApi> repositoryProvider) {
    // Enforced only when assertions are turned on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public RecordListPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new RecordListPresenter(repositoryProvider.get()));
  }

  /**
   * Convenience method returning a new factory typed as Factory of RecordListPresenter.
   */
  public static dagger.internal.Factory<RecordListPresenter> create(
      dagger.MembersInjector<RecordListPresenter> membersInjector,
      javax.inject.Provider<ConfigApi> repositoryProvider) {
    return new RecordListPresenterFactory(membersInjector, repositoryProvider);
  }
}
