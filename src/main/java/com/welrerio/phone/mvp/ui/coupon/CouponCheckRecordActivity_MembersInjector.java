/*
 * Injects a CouponPagePresenterImpl into CouponCheckRecordActivity's presenter field through a
 * Dagger provider. create is a static factory that does the same as the constructor.
 */
package com.welrerio.phone.mvp.ui.coupon;

import com.welrerio.data.presenter.CouponPagePresenterImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets CouponCheckRecordActivity's presenter to whatever the provider returns, on every
 * injectMembers call.
 */
public final class CouponCheckRecordActivity_MembersInjector implements MembersInjector<CouponCheckRecordActivity> {
  private final Provider<CouponPagePresenterImpl> presenterProvider;

  public CouponCheckRecordActivity_MembersInjector(Provider<CouponPagePresenterImpl> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // and fails later at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponCheckRecordActivity> create(Provider<CouponPagePresenterImpl> presenterProvider) {
    return new CouponCheckRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CouponCheckRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected above; each call asks the provider again, so presenter sharing
    // depends on its scope.
    instance.presenter = presenterProvider.get();
  }
}
