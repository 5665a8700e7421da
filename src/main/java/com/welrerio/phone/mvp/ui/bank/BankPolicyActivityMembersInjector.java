/*
 * Sets BankPolicyActivity's presenter field to a PolicyPresenter taken from the stored provider
 * whenever injectMembers runs.
 */
package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.PolicyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankPolicyActivityMembersInjector implements MembersInjector<BankPolicyActivity> {
  private final Provider<PolicyPresenter> presenterProvider;

  public BankPolicyActivityMembersInjector(
      Provider<PolicyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankPolicyActivity> create(
      Provider<PolicyPresenter> presenterProvider) {
    return new BankPolicyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankPolicyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
