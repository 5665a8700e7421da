/*
 * Injects a CouponListPresenterImpl into CouponMyActivity's presenter field through a Dagger
 * provider. create is a static factory that does the same as the constructor.
 */
package com.welrerio.phone.mvp.ui.coupon;

import com.welrerio.data.presenter.CouponListPresenterImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets CouponMyActivity's presenter to whatever the provider returns, on every
 * injectMembers call.
 */
public final class CouponMyActivity_MembersInjector implements MembersInjector<CouponMyActivity> {
  private final Provider<CouponListPresenterImpl> presenterProvider;

  public CouponMyActivity_MembersInjector(Provider<CouponListPresenterImpl> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponMyActivity> create(Provider<CouponListPresenterImpl> presenterProvider) {
    return new CouponMyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponMyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, so whether instances share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
