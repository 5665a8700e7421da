/*
 * Sets addressPresenter on a PublishFragment from an AddressPresenterImpl provider; create wraps
 * the constructor and each injectMembers call queries the provider anew.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.AddressPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishFragment_MembersInjector implements MembersInjector<PublishFragment> {
  private final Provider<AddressPresenterImpl> provider;

  public PublishFragment_MembersInjector(Provider<AddressPresenterImpl> provider) {
    // Enforced only when assertions are enabled; otherwise a null provider surfaces as a failure
    // at the first injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PublishFragment> create(Provider<AddressPresenterImpl> provider) {
    return new PublishFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PublishFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.addressPresenter = provider.get();
  }
}
