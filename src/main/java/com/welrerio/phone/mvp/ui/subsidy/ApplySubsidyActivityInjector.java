/*
 * Fills the presenter field of an ApplySubsidyActivity with an ApplyCheckPresenter taken from the
 * Dagger provider that is stored at construction. create and the constructor build the injector,
 * and injectMembers and its alias injectActivity each do that one assignment per call.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import com.welrerio.data.presenter.ApplyCheckPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApplySubsidyActivityInjector implements MembersInjector<ApplySubsidyActivity> {
  private final Provider<ApplyCheckPresenter> provider;

  /**
   * The assert only runs when assertions are enabled, so without them a null provider is stored
   * here and fails later with a NullPointerException when injectMembers calls get.
   */
  public ApplySubsidyActivityInjector(Provider<ApplyCheckPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ApplySubsidyActivity> create(Provider<ApplyCheckPresenter> provider) {
    return new ApplySubsidyActivityInjector(provider);
  }

  @Override
  public void injectMembers(ApplySubsidyActivity instance) {
    // A null target is rejected before the provider is asked, so no presenter is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  /**
   * Same effect and same null check as injectMembers.
   */
  public void injectActivity(ApplySubsidyActivity instance) {
    injectMembers(instance);
  }
}
