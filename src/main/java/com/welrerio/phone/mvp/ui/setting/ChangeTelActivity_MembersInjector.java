/*
 * Dagger member injector for ChangeTelActivity that fills two presenter fields from the two
 * providers passed to create or the constructor. injectMembers throws NullPointerException for a
 * null activity before touching any field, then assigns each field from its provider.
 */
package com.welrerio.phone.mvp.ui.setting;

import com.welrerio.data.presenter.FeedbackPresenter;
import com.welrerio.data.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeTelActivity_MembersInjector implements MembersInjector<ChangeTelActivity> {
  /**
   * LoginPresenter goes into verifyPresenter and FeedbackPresenter into changePresenter.
   */
  private final Provider<LoginPresenter> verifyPresenterProvider;
  private final Provider<FeedbackPresenter> changePresenterProvider;

  /**
   * These asserts only check for null providers when the JVM runs with assertions enabled;
   * otherwise a null provider fails later, inside injectMembers.
   */
  public ChangeTelActivity_MembersInjector(Provider<LoginPresenter> verifyPresenterProvider, Provider<FeedbackPresenter> changePresenterProvider) {
    assert verifyPresenterProvider != null;
    this.verifyPresenterProvider = verifyPresenterProvider;
    assert changePresenterProvider != null;
    this.changePresenterProvider = changePresenterProvider;
  }

  public static MembersInjector<ChangeTelActivity> create(Provider<LoginPresenter> verifyPresenterProvider, Provider<FeedbackPresenter> changePresenterProvider) {
    return new ChangeTelActivity_MembersInjector(verifyPresenterProvider, changePresenterProvider);
  }

  @Override
  public void injectMembers(ChangeTelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, the verify provider first and then the change
    // provider.
    instance.verifyPresenter =  verifyPresenterProvider.get();
    instance.changePresenter = changePresenterProvider.get();
  }
}
