/*
 * Builds AccountPresenter instances for Dagger by constructing each one with a HomeService taken
 * from the provider and then running member injection on it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.HomeService;

public final class AccountPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<AccountPresenter> membersInjector;

  private final javax.inject.Provider<HomeService> repositoryProvider;

  /**
   * Each get call builds a new presenter; the factory keeps no instance.
   */
  @Override
  public Object get() {
    return create();
  }

  public AccountPresenterFactory(
      dagger.MembersInjector<AccountPresenter> membersInjector,
      javax.inject.Provider<HomeService> repositoryProvider) {
    // These null checks are Java asserts and only run when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public AccountPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new AccountPresenter(repositoryProvider.get()));
  }

  /**
   * Static helper that wraps the two dependencies in a new factory typed as Factory of
   * AccountPresenter.
   */
  public static dagger.internal.Factory<AccountPresenter> create(
      dagger.MembersInjector<AccountPresenter> membersInjector,
      javax.inject.Provider<HomeService> repositoryProvider) {
    return new AccountPresenterFactory(membersInjector, repositoryProvider);
  }
}
