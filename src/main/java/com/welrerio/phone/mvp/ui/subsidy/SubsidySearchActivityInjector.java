package com.welrerio.phone.mvp.ui.subsidy;

import com.welrerio.data.presenter.StreetListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's presenter from the provider on every injection.
 */
public final class SubsidySearchActivityInjector implements MembersInjector<SubsidySearchActivity> {
  private final Provider<StreetListPresenter> provider;

  public SubsidySearchActivityInjector(Provider<StreetListPresenter> provider) {
    // Only checked with assertions enabled. A null provider otherwise fails on the first get call.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SubsidySearchActivity> create(Provider<StreetListPresenter> provider) {
    return new SubsidySearchActivityInjector(provider);
  }

  @Override
  public void injectMembers(SubsidySearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  /**
   * Alias of injectMembers with the same null check.
   */
  public void injectActivity(SubsidySearchActivity instance) {
    injectMembers(instance);
  }
}
