/*
 * Makes AreaListPresenterImpl objects for Dagger, giving each constructor call an
 * AddressInteractor from the provider and then running member injection on the result.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AddressInteractor;

public final class NoticeFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<AreaListPresenterImpl> membersInjector;

  private final javax.inject.Provider<AddressInteractor> repositoryProvider;

  /**
   * Raw-typed get that defers to create, yielding a new instance per call.
   */
  @Override
  public Object get() {
    return create();
  }

  public NoticeFactory(
      dagger.MembersInjector<AreaListPresenterImpl> membersInjector,
      javax.inject.Provider<AddressInteractor> repositoryProvider) {
    // These assertions only fire when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public AreaListPresenterImpl create() {
    // Constructor injection comes first; injectMembers then fills the remaining members and
    // returns the same object.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new AreaListPresenterImpl(repositoryProvider.get()));
  }

  public static dagger.internal.Factory<AreaListPresenterImpl> create(
      dagger.MembersInjector<AreaListPresenterImpl> membersInjector,
      javax.inject.Provider<AddressInteractor> repositoryProvider) {
    return new NoticeFactory(membersInjector, repositoryProvider);
  }
}
