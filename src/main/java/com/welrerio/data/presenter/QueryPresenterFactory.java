/*
 * Creates QueryPresenter instances for Dagger with an AreaApi from the provider, running member
 * injection on each before returning it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AreaApi;

public final class QueryPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<QueryPresenter> membersInjector;

  private final javax.inject.Provider<AreaApi> repositoryProvider;

  /**
   * Each call constructs a new presenter; nothing is retained between calls.
   */
  @Override
  public Object get() {
    return create();
  }

  public QueryPresenterFactory(
      dagger.MembersInjector<QueryPresenter> membersInjector,
      javax.inject.Provider<AreaApi> repositoryProvider) {
    // Checks run only when the JVM enables assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public QueryPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new QueryPresenter(repositoryProvider.get()));
  }

  /**
   * Static helper wrapping the injector and provider in a new QueryPresenterFactory.
   */
  public static dagger.internal.Factory<QueryPresenter> create(
      dagger.MembersInjector<QueryPresenter> membersInjector,
      javax.inject.Provider<AreaApi> repositoryProvider) {
    return new QueryPresenterFactory(membersInjector, repositoryProvider);
  }
}
