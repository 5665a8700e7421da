/*
 * Dagger member injector for DestroyAccountActivity: it holds one AccountPresenterImpl provider
 * and, on each injectMembers call, rejects a null activity and then assigns that provider's result
 * to the activity's presenter field.
 */
package com.welrerio.phone.mvp.ui.setting;

import com.welrerio.data.presenter.AccountPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DestroyAccountActivity_MembersInjector implements MembersInjector<DestroyAccountActivity> {
  private final Provider<AccountPresenterImpl> destroyAccountServiceProvider;

  public DestroyAccountActivity_MembersInjector(Provider<AccountPresenterImpl> destroyAccountServiceProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in injectMembers.
    assert destroyAccountServiceProvider != null;
    this.destroyAccountServiceProvider = destroyAccountServiceProvider;
  }

  public static MembersInjector<DestroyAccountActivity> create(Provider<AccountPresenterImpl> destroyAccountServiceProvider) {
    return new DestroyAccountActivity_MembersInjector(destroyAccountServiceProvider);
  }

  @Override
  public void injectMembers(DestroyAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = destroyAccountServiceProvider.get();
  }
}
