/*
 * Sets two presenter fields of a SubsidyActiveThreeActivity. verifyPresenter comes from a
 * FaceVerifyPresenter provider and applyPresenter from an IdCardUploadPresenter provider, and both
 * providers are stored at construction. The static create and the constructor only store the
 * providers. injectMembers, or its alias injectActivity, then pulls one value from each provider
 * per call.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import com.welrerio.data.presenter.FaceVerifyPresenter;
import com.welrerio.data.presenter.IdCardUploadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubsidyActiveThreeActivityInjector implements MembersInjector<SubsidyActiveThreeActivity> {
  private final Provider<FaceVerifyPresenter> verifyPresenterProvider;
  private final Provider<IdCardUploadPresenter> applyPresenterProvider;

  /**
   * Each assert is checked only with assertions enabled; without them a null provider is stored
   * and the error surfaces as a NullPointerException at injection time.
   */
  public SubsidyActiveThreeActivityInjector(Provider<FaceVerifyPresenter> verifyPresenterProvider, Provider<IdCardUploadPresenter> applyPresenterProvider) {
    assert verifyPresenterProvider != null;
    this.verifyPresenterProvider = verifyPresenterProvider;
    assert applyPresenterProvider != null;
    this.applyPresenterProvider = applyPresenterProvider;
  }

  public static MembersInjector<SubsidyActiveThreeActivity> create(Provider<FaceVerifyPresenter> verifyPresenterProvider, Provider<IdCardUploadPresenter> applyPresenterProvider) {
    return new SubsidyActiveThreeActivityInjector(verifyPresenterProvider, applyPresenterProvider);
  }

  @Override
  public void injectMembers(SubsidyActiveThreeActivity instance) {
    // This throws before either provider is consulted, so neither field is touched on null input.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The verify provider is asked first, so if its get throws, applyPresenter is left unset for
    // this call.
    instance.verifyPresenter = verifyPresenterProvider.get();
    instance.applyPresenter = applyPresenterProvider.get();
  }

  public void injectActivity(SubsidyActiveThreeActivity instance) {
    injectMembers(instance);
  }
}
