/*
 * Builds CouponPagePresenterImpl objects, constructing each with a CouponService from the provider
 * and then applying the members injector.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.CouponService;

public final class ProfileFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<CouponPagePresenterImpl> membersInjector;

  private final javax.inject.Provider<CouponService> repositoryProvider;

  /**
   * Returns a freshly built presenter on every call.
   */
  @Override
  public Object get() {
    return create();
  }

  public ProfileFactory(
      dagger.MembersInjector<CouponPagePresenterImpl> membersInjector,
      javax.inject.Provider<CouponService> repositoryProvider) {
    // Null dependencies are caught here only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public CouponPagePresenterImpl create() {
    // A CouponService is requested from the provider for each new presenter rather than stored in
    // the factory.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new CouponPagePresenterImpl(repositoryProvider.get()));
  }

  public static dagger.internal.Factory<CouponPagePresenterImpl> create(
      dagger.MembersInjector<CouponPagePresenterImpl> membersInjector,
      javax.inject.Provider<CouponService> repositoryProvider) {
    return new ProfileFactory(membersInjector, repositoryProvider);
  }
}
