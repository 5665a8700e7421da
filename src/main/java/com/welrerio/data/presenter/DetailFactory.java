/*
 * Produces AccountPresenterImpl instances from an AccountApi supplied by the provider, running the
 * members injector on each new object before handing it back.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AccountApi;

public final class DetailFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<AccountPresenterImpl> membersInjector;

  private final javax.inject.Provider<AccountApi> repositoryProvider;

  /**
   * The raw Factory interface returns Object; the typed result comes from create.
   */
  @Override
  public Object get() {
    return create();
  }

  public DetailFactory(
      dagger.MembersInjector<AccountPresenterImpl> membersInjector,
      javax.inject.Provider<AccountApi> repositoryProvider) {
    // Null is only rejected here when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider is asked for an AccountApi on every call, so no repository reference is held
   * between builds.
   */
  public AccountPresenterImpl create() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new AccountPresenterImpl(repositoryProvider.get()));
  }

  public static dagger.internal.Factory<AccountPresenterImpl> create(
      dagger.MembersInjector<AccountPresenterImpl> membersInjector,
      javax.inject.Provider<AccountApi> repositoryProvider) {
    return new DetailFactory(membersInjector, repositoryProvider);
  }
}
