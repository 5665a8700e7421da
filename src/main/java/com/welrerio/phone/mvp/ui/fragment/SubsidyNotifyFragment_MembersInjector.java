/*
 * Assigns areaListPresenter on a SubsidyNotifyFragment from a stored provider; create returns a
 * new injector around the provider, and injectMembers calls provider.get() each time.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.AreaListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubsidyNotifyFragment_MembersInjector implements MembersInjector<SubsidyNotifyFragment> {
  private final Provider<AreaListPresenter> provider;

  public SubsidyNotifyFragment_MembersInjector(Provider<AreaListPresenter> provider) {
    // Active only with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SubsidyNotifyFragment> create(Provider<AreaListPresenter> provider) {
    return new SubsidyNotifyFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SubsidyNotifyFragment fragment) {
    // Rejects null before touching the provider.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.areaListPresenter = provider.get();
  }
}
