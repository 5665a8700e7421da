/*
 * Injects a ProjectListPresenter, obtained from the provider kept at construction, into the
 * presenter field of a SubsidyNotifyNewActivity. create builds the injector, and injectMembers
 * does the single field assignment, either directly or through injectActivity.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import com.welrerio.data.presenter.ProjectListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubsidyNotifyNewActivityInjector implements MembersInjector<SubsidyNotifyNewActivity> {
  private final Provider<ProjectListPresenter> provider;

  /**
   * The null check is an assert, so it has no effect unless assertions are enabled; a null
   * provider then breaks at the first injection.
   */
  public SubsidyNotifyNewActivityInjector(Provider<ProjectListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SubsidyNotifyNewActivity> create(Provider<ProjectListPresenter> provider) {
    return new SubsidyNotifyNewActivityInjector(provider);
  }

  @Override
  public void injectMembers(SubsidyNotifyNewActivity instance) {
    // The target is checked before the provider is called, so a null activity never triggers
    // provider.get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  /**
   * This is a plain alias that behaves exactly like injectMembers.
   */
  public void injectActivity(SubsidyNotifyNewActivity instance) {
    injectMembers(instance);
  }
}
