/*
 * Writes a ProductListPresenter into BankDepositListActivity's presenter field; create and the
 * constructor only wrap the provider, and the presenter is fetched only when injectMembers runs.
 */
package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.ProductListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankDepositListActivityMembersInjector implements MembersInjector<BankDepositListActivity> {
  private final Provider<ProductListPresenter> presenterProvider;

  public BankDepositListActivityMembersInjector(
      Provider<ProductListPresenter> presenterProvider) {
    // This null check is a Java assert, so it runs only when assertions are enabled on the JVM.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankDepositListActivity> create(
      Provider<ProductListPresenter> presenterProvider) {
    return new BankDepositListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankDepositListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
