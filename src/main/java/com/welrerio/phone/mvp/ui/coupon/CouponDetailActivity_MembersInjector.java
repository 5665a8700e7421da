/*
 * Injects a CouponPresenter into CouponDetailActivity's presenter field through a Dagger provider.
 * create is a static factory that does the same as the constructor.
 */
package com.welrerio.phone.mvp.ui.coupon;

import com.welrerio.data.presenter.CouponPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets CouponDetailActivity's presenter to whatever the provider returns, on every
 * injectMembers call.
 */
public final class CouponDetailActivity_MembersInjector implements MembersInjector<CouponDetailActivity> {
  private final Provider<CouponPresenter> presenterProvider;

  public CouponDetailActivity_MembersInjector(Provider<CouponPresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponDetailActivity> create(Provider<CouponPresenter> presenterProvider) {
    return new CouponDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so whether instances share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
