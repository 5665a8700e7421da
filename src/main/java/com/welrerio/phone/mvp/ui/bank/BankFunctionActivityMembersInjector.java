/*
 * Gives BankFunctionActivity an ActivityListPresenter: the provider is stored once, and each
 * injectMembers call assigns provider.get() to the activity's presenter field.
 */
package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.ActivityListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankFunctionActivityMembersInjector implements MembersInjector<BankFunctionActivity> {
  private final Provider<ActivityListPresenter> presenterProvider;

  public BankFunctionActivityMembersInjector(
      Provider<ActivityListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankFunctionActivity> create(
      Provider<ActivityListPresenter> presenterProvider) {
    return new BankFunctionActivityMembersInjector(presenterProvider);
  }

  /**
   * Rejects a null activity with NullPointerException. For a real one, injecting twice calls get()
   * twice and overwrites the earlier presenter.
   */
  @Override
  public void injectMembers(BankFunctionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
