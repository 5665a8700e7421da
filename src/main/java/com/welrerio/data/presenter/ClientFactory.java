/*
 * Supplies GoodsListPresenterImpl instances to Dagger: create passes a BankProductService from the
 * provider to the constructor, then hands the new object to the members injector before returning
 * it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;

public final class ClientFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<GoodsListPresenterImpl> membersInjector;

  private final javax.inject.Provider<BankProductService> repositoryProvider;

  /**
   * Returns a fresh instance on every call; nothing is cached here.
   */
  @Override
  public Object get() {
    return create();
  }

  public ClientFactory(
      dagger.MembersInjector<GoodsListPresenterImpl> membersInjector,
      javax.inject.Provider<BankProductService> repositoryProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public GoodsListPresenterImpl create() {
    // Constructor injection happens first, then member injection on the same object, which is what
    // injectMembers returns.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new GoodsListPresenterImpl(repositoryProvider.get()));
  }

  public static dagger.internal.Factory<GoodsListPresenterImpl> create(
      dagger.MembersInjector<GoodsListPresenterImpl> membersInjector,
      javax.inject.Provider<BankProductService> repositoryProvider) {
    return new ClientFactory(membersInjector, repositoryProvider);
  }
}
