/*
 * Sets areaListPresenter on a GovernmentPublishFragment from the provider held since construction;
 * create is a static factory for the injector, and injectMembers calls provider.get() on every
 * use.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.AreaListPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GovernmentPublishFragment_MembersInjector implements MembersInjector<GovernmentPublishFragment> {
  private final Provider<AreaListPresenterImpl> provider;

  public GovernmentPublishFragment_MembersInjector(Provider<AreaListPresenterImpl> provider) {
    // Enforced only when assertions are enabled; a null provider otherwise fails at the first
    // injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GovernmentPublishFragment> create(Provider<AreaListPresenterImpl> provider) {
    return new GovernmentPublishFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GovernmentPublishFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.areaListPresenter = provider.get();
  }
}
