/*
 * Fills the goodsListPresenter field of an ApplyBankRecordFragment from a stored provider, which
 * create wraps in a new injector; each injectMembers call asks the provider again.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.GoodsListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyBankRecordFragment_MembersInjector implements MembersInjector<ApplyBankRecordFragment> {
  private final Provider<GoodsListPresenterImpl> provider;

  public ApplyBankRecordFragment_MembersInjector(Provider<GoodsListPresenterImpl> provider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is kept
    // and first fails at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ApplyBankRecordFragment> create(Provider<GoodsListPresenterImpl> provider) {
    return new ApplyBankRecordFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ApplyBankRecordFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.goodsListPresenter = provider.get();
  }
}
