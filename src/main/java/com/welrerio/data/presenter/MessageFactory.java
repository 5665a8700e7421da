/*
 * Constructs CouponListPresenterImpl instances with a CouponService taken from the provider and
 * passes each through the members injector before returning it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.CouponService;

public final class MessageFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<CouponListPresenterImpl> membersInjector;

  private final javax.inject.Provider<CouponService> repositoryProvider;

  /**
   * No caching: every lookup constructs a new object.
   */
  @Override
  public Object get() {
    return create();
  }

  public MessageFactory(
      dagger.MembersInjector<CouponListPresenterImpl> membersInjector,
      javax.inject.Provider<CouponService> repositoryProvider) {
    // Assert-based checks, skipped unless assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public CouponListPresenterImpl create() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new CouponListPresenterImpl(repositoryProvider.get()));
  }

  /**
   * Builds a MessageFactory from the given injector and provider and exposes it through the typed
   * Factory interface.
   */
  public static dagger.internal.Factory<CouponListPresenterImpl> create(
      dagger.MembersInjector<CouponListPresenterImpl> membersInjector,
      javax.inject.Provider<CouponService> repositoryProvider) {
    return new MessageFactory(membersInjector, repositoryProvider);
  }
}
