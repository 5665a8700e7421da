/*
 * Sets the presenter field of a VerifyPeopleActivity from a FaceVerifyPresenter provider kept
 * since construction. create wraps the constructor, and injectActivity simply forwards to
 * injectMembers.
 */
package com.welrerio.phone.mvp.ui.verify;

import com.welrerio.data.presenter.FaceVerifyPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VerifyPeopleActivityInjector implements MembersInjector<VerifyPeopleActivity> {
  private final Provider<FaceVerifyPresenter> provider;

  /**
   * With assertions off, a null provider is stored and only fails when injection calls get.
   */
  public VerifyPeopleActivityInjector(Provider<FaceVerifyPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<VerifyPeopleActivity> create(Provider<FaceVerifyPresenter> provider) {
    return new VerifyPeopleActivityInjector(provider);
  }

  @Override
  public void injectMembers(VerifyPeopleActivity instance) {
    // Null activities are rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public void injectActivity(VerifyPeopleActivity instance) {
    injectMembers(instance);
  }
}
