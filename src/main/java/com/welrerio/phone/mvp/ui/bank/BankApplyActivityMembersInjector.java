/*
 * Supplies BankApplyActivity with its presenter: each injectMembers call writes an ApplyPresenter,
 * taken from the provider given at construction, into the activity's presenter field.
 */
package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.ApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankApplyActivityMembersInjector implements MembersInjector<BankApplyActivity> {
  private final Provider<ApplyPresenter> presenterProvider;

  public BankApplyActivityMembersInjector(Provider<ApplyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankApplyActivity> create(
      Provider<ApplyPresenter> presenterProvider) {
    return new BankApplyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankApplyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
