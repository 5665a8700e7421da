package com.welrerio.phone.mvp.ui.subsidy;

import com.welrerio.data.presenter.FaceVerifyPresenter;
import com.welrerio.data.presenter.IdCardUploadPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects two presenters into one activity. Constructor argument order decides which provider
 * fills which field.
 */
public final class SubsidyActiveThreeActivityInjector implements MembersInjector<SubsidyActiveThreeActivity> {
  private final Provider<FaceVerifyPresenter> firstProvider;
  private final Provider<IdCardUploadPresenter> secondProvider;

  public SubsidyActiveThreeActivityInjector(Provider<FaceVerifyPresenter> firstProvider, Provider<IdCardUploadPresenter> secondProvider) {
    // The asserts are skipped unless assertions are enabled. A null provider would then fail only
    // when get is called.
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<SubsidyActiveThreeActivity> create(Provider<FaceVerifyPresenter> firstProvider, Provider<IdCardUploadPresenter> secondProvider) {
    return new SubsidyActiveThreeActivityInjector(firstProvider, secondProvider);
  }

  @Override
  public void injectMembers(SubsidyActiveThreeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this order. If the first provider throws, neither field is set.
    instance.verifyPresenter = firstProvider.get();
    instance.applyPresenter = secondProvider.get();
  }

  public void injectActivity(SubsidyActiveThreeActivity instance) {
    injectMembers(instance);
  }
}
