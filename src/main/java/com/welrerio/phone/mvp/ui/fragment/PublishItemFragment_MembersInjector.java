/*
 * Assigns addressPresenter on a PublishItemFragment from an AddressPresenterImpl provider kept
 * since construction, once per injectMembers call; create builds the injector.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.AddressPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishItemFragment_MembersInjector implements MembersInjector<PublishItemFragment> {
  private final Provider<AddressPresenterImpl> provider;

  public PublishItemFragment_MembersInjector(Provider<AddressPresenterImpl> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<PublishItemFragment> create(Provider<AddressPresenterImpl> provider) {
    return new PublishItemFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(PublishItemFragment fragment) {
    // Fails fast on a null fragment, so the provider is never asked for a presenter with nowhere
    // to put it.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.addressPresenter = provider.get();
  }
}
