/*
 * Gives a SubsidyPolicyNewActivity its presenter by taking a TownListPresenter from the provider
 * stored when the injector is built. create and the constructor only hold the provider, and
 * injectMembers or injectActivity performs the assignment on each call.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import com.welrerio.data.presenter.TownListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubsidyPolicyNewActivityInjector implements MembersInjector<SubsidyPolicyNewActivity> {
  private final Provider<TownListPresenter> provider;

  /**
   * Relies on an assert for the null check, which is skipped when assertions are disabled.
   */
  public SubsidyPolicyNewActivityInjector(Provider<TownListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SubsidyPolicyNewActivity> create(Provider<TownListPresenter> provider) {
    return new SubsidyPolicyNewActivityInjector(provider);
  }

  @Override
  public void injectMembers(SubsidyPolicyNewActivity instance) {
    // A null activity is rejected up front, before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public void injectActivity(SubsidyPolicyNewActivity instance) {
    injectMembers(instance);
  }
}
