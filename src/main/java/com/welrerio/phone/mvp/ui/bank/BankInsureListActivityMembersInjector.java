/*
 * Fills BankInsureListActivity's presenter field with a CategoryListPresenter drawn from the
 * stored provider each time injectMembers runs; nothing is fetched at construction.
 */
package com.welrerio.phone.mvp.ui.bank;

import com.welrerio.data.presenter.CategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankInsureListActivityMembersInjector implements MembersInjector<BankInsureListActivity> {
  private final Provider<CategoryListPresenter> presenterProvider;

  public BankInsureListActivityMembersInjector(
      Provider<CategoryListPresenter> presenterProvider) {
    // Checked only when assertions are enabled. Without them a null provider is stored, and the
    // failure appears later, at get() in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankInsureListActivity> create(
      Provider<CategoryListPresenter> presenterProvider) {
    return new BankInsureListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BankInsureListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
