/*
 * Fills the presenter field of a SubsidyInputActivity with an ApplySubmitPresenter from the
 * provider stored at construction. The static create wraps the constructor, and injectActivity
 * just forwards to injectMembers.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import com.welrerio.data.presenter.ApplySubmitPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubsidyInputActivityInjector implements MembersInjector<SubsidyInputActivity> {
  private final Provider<ApplySubmitPresenter> provider;

  /**
   * With assertions disabled a null provider is accepted here and only fails when get is called
   * during injection.
   */
  public SubsidyInputActivityInjector(Provider<ApplySubmitPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SubsidyInputActivity> create(Provider<ApplySubmitPresenter> provider) {
    return new SubsidyInputActivityInjector(provider);
  }

  @Override
  public void injectMembers(SubsidyInputActivity instance) {
    // A null activity stops injection before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public void injectActivity(SubsidyInputActivity instance) {
    injectMembers(instance);
  }
}
