/*
 * Dagger members injector that fills WebBankActivity.applyPresenter, a package-visible field, from
 * the given provider. create only wraps the constructor. injectMembers delegates to
 * injectActivity, which rejects a null activity with a NullPointerException and asks the provider
 * for a value on every call.
 */
package com.welrerio.phone.mvp.ui.web;

import com.welrerio.data.presenter.ApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebBankMembersInjector implements MembersInjector<WebBankActivity> {
  private final Provider<ApplyPresenter> presenterProvider;

  public WebBankMembersInjector(Provider<ApplyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebBankActivity> create(Provider<ApplyPresenter> presenterProvider) {
    return new WebBankMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebBankActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(WebBankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applyPresenter = presenterProvider.get();
  }
}
