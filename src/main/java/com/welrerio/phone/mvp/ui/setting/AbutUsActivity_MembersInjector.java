/*
 * Dagger member injector for AbutUsActivity: create wraps a DetailPresenter provider, and
 * injectMembers rejects a null activity with NullPointerException, then stores the provider's
 * result in the activity's presenter field.
 */
package com.welrerio.phone.mvp.ui.setting;

import com.welrerio.data.presenter.DetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbutUsActivity_MembersInjector implements MembersInjector<AbutUsActivity> {
  private final Provider<DetailPresenter> serviceProvider;

  public AbutUsActivity_MembersInjector(Provider<DetailPresenter> serviceProvider) {
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<AbutUsActivity> create(Provider<DetailPresenter> serviceProvider) {
    return new AbutUsActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(AbutUsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection call; this injector caches nothing.
    instance.presenter = serviceProvider.get();
  }
}
