/*
 * Sets townListPresenter on a SubsidyPolicyFragment from the provider kept since construction;
 * create is a static factory and injectMembers calls provider.get() each time.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.TownListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubsidyPolicyFragment_MembersInjector implements MembersInjector<SubsidyPolicyFragment> {
  private final Provider<TownListPresenter> provider;

  public SubsidyPolicyFragment_MembersInjector(Provider<TownListPresenter> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SubsidyPolicyFragment> create(Provider<TownListPresenter> provider) {
    return new SubsidyPolicyFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SubsidyPolicyFragment fragment) {
    // Rejects a null target before the provider is asked.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.townListPresenter = provider.get();
  }
}
