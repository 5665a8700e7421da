package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.RecordListPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets BankLoanListActivity's presenter from the provider.
 */
public final class BankLoanListActivityMembersInjector implements MembersInjector<BankLoanListActivity> {
  private final Provider<RecordListPresenter2> presenterProvider;

  public BankLoanListActivityMembersInjector(
      Provider<RecordListPresenter2> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankLoanListActivity> create(
      Provider<RecordListPresenter2> presenterProvider) {
    return new BankLoanListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankLoanListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the provider; a null instance throws first.
    instance.presenter = presenterProvider.get();
  }
}
