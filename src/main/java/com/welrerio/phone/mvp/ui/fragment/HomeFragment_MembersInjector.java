/*
 * Holds one AccountPresenter provider for the lifetime of the injector; create is a static
 * shortcut for the constructor.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.AccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a HomeFragment to the provider's current result at each injectMembers
 * call.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AccountPresenter> provider;

  public HomeFragment_MembersInjector(Provider<AccountPresenter> provider) {
    // The assert guards only when assertions are enabled; without them a null provider is stored
    // and fails at the first injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<HomeFragment> create(Provider<AccountPresenter> provider) {
    return new HomeFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(HomeFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.presenter = provider.get();
  }
}
