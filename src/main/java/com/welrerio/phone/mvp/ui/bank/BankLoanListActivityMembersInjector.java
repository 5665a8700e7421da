/*
 * Assigns a BankLoanListPresenter from the stored provider to BankLoanListActivity's presenter
 * field on every injectMembers call; create is a static shortcut for the constructor.
 */
package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.BankLoanListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankLoanListActivityMembersInjector implements MembersInjector<BankLoanListActivity> {
  private final Provider<BankLoanListPresenter> presenterProvider;

  public BankLoanListActivityMembersInjector(
      Provider<BankLoanListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankLoanListActivity> create(
      Provider<BankLoanListPresenter> presenterProvider) {
    return new BankLoanListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankLoanListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
