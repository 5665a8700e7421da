/*
 * Injects BankServiceActivity with an ActivityListPresenter, the same presenter type
 * BankFunctionActivity gets, by assigning provider.get() to its presenter field.
 */
package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.ActivityListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankServiceActivityMembersInjector implements MembersInjector<BankServiceActivity> {
  private final Provider<ActivityListPresenter> presenterProvider;

  public BankServiceActivityMembersInjector(
      Provider<ActivityListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankServiceActivity> create(
      Provider<ActivityListPresenter> presenterProvider) {
    return new BankServiceActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankServiceActivity instance) {
    // The null guard throws before the provider is used. Each call asks the provider once and
    // stores the result in the activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
