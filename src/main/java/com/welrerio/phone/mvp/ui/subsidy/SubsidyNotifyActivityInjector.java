/*
 * Assigns an AreaListPresenter from the stored Dagger provider to the presenter field of a
 * SubsidyNotifyActivity. Construction through create or the constructor only keeps the provider,
 * and every injectMembers or injectActivity call asks it again for a value.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import com.welrerio.data.presenter.AreaListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubsidyNotifyActivityInjector implements MembersInjector<SubsidyNotifyActivity> {
  private final Provider<AreaListPresenter> provider;

  /**
   * Guarded only by an assert, so a null provider passes silently when assertions are off.
   */
  public SubsidyNotifyActivityInjector(Provider<AreaListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SubsidyNotifyActivity> create(Provider<AreaListPresenter> provider) {
    return new SubsidyNotifyActivityInjector(provider);
  }

  @Override
  public void injectMembers(SubsidyNotifyActivity instance) {
    // Null targets are refused with a NullPointerException before any presenter is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public void injectActivity(SubsidyNotifyActivity instance) {
    injectMembers(instance);
  }
}
