/*
 * Injects a CouponDetailPresenterImpl into CouponCheckActivity's presenter field through a Dagger
 * provider. create is a static factory that does the same as the constructor.
 */
package com.welrerio.phone.mvp.ui.coupon;

import com.welrerio.data.presenter.CouponDetailPresenterImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets CouponCheckActivity's presenter to whatever the provider returns, on every
 * injectMembers call.
 */
public final class CouponCheckActivity_MembersInjector implements MembersInjector<CouponCheckActivity> {
  private final Provider<CouponDetailPresenterImpl> presenterProvider;

  public CouponCheckActivity_MembersInjector(Provider<CouponDetailPresenterImpl> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponCheckActivity> create(Provider<CouponDetailPresenterImpl> presenterProvider) {
    return new CouponCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponCheckActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called afresh on each injection, so whether two activities share a presenter depends
    // on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
