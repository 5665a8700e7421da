package com.welrerio.phone.mvp.ui.setting;

import com.welrerio.data.presenter.FeedbackPresenter;
import com.welrerio.data.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeTelActivity_MembersInjector implements MembersInjector<ChangeTelActivity> {
  /**
   * LoginPresenter goes into verifyPresenter and FeedbackPresenter into changePresenter; the
   * provider names do not match the field names.
   */
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<FeedbackPresenter> dataProvider;

  public ChangeTelActivity_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<FeedbackPresenter> dataProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at get()
    // during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<ChangeTelActivity> create(Provider<LoginPresenter> presenterProvider, Provider<FeedbackPresenter> dataProvider) {
    return new ChangeTelActivity_MembersInjector(presenterProvider, dataProvider);
  }

  @Override
  public void injectMembers(ChangeTelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set in this order, each from a fresh get() on its provider.
    instance.verifyPresenter =  presenterProvider.get();
    instance.changePresenter = dataProvider.get();
  }
}
