/*
 * Supplies LoginPresenter objects to Dagger by calling the constructor with an AccountApi from the
 * provider and then applying member injection.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AccountApi;

public final class LoginPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<LoginPresenter> membersInjector;

  private final javax.inject.Provider<AccountApi> repositoryProvider;

  /**
   * Each call builds a separate presenter.
   */
  @Override
  public Object get() {
    return create();
  }

  public LoginPresenterFactory(
      dagger.MembersInjector<LoginPresenter> membersInjector,
      javax.inject.Provider<AccountApi> repositoryProvider) {
    // Runs only when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The provider's get runs once per created presenter.
   */
  public LoginPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(repositoryProvider.get()));
  }

  /**
   * Static shortcut returning a new factory typed as Factory of LoginPresenter.
   */
  public static dagger.internal.Factory<LoginPresenter> create(
      dagger.MembersInjector<LoginPresenter> membersInjector,
      javax.inject.Provider<AccountApi> repositoryProvider) {
    return new LoginPresenterFactory(membersInjector, repositoryProvider);
  }
}
