/*
 * Puts a ReviewListPresenter from the stored provider into BankMoneyListActivity's package-private
 * presenter field, which is the same field createPresenter returns.
 */
package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.ReviewListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankMoneyListActivityMembersInjector implements MembersInjector<BankMoneyListActivity> {
  private final Provider<ReviewListPresenter> presenterProvider;

  public BankMoneyListActivityMembersInjector(
      Provider<ReviewListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankMoneyListActivity> create(
      Provider<ReviewListPresenter> presenterProvider) {
    return new BankMoneyListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankMoneyListActivity instance) {
    // Throws NullPointerException on a null activity. Otherwise it asks the provider once and
    // overwrites whatever presenter was there.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
