/*
 * Builds ItemListPresenter objects for Dagger: the constructor gets a ProductApi from the
 * provider, and the members injector then finishes the object.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ProductApi;

public final class ItemListPresenterFactory
    implements dagger.internal.Factory {
  private final dagger.MembersInjector<ItemListPresenter> membersInjector;

  private final javax.inject.Provider<ProductApi> repositoryProvider;

  /**
   * Every call yields a new ItemListPresenter; this class holds no instance.
   */
  @Override
  public Object get() {
    return create();
  }

  public ItemListPresenterFactory(
      dagger.MembersInjector<ItemListPresenter> membersInjector,
      javax.inject.Provider<ProductApi> repositoryProvider) {
    // Active only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * injectMembers returns the same instance it was given after applying member injection.
   */
  public ItemListPresenter create() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ItemListPresenter(repositoryProvider.get()));
  }

  public static dagger.internal.Factory<ItemListPresenter> create(
      dagger.MembersInjector<ItemListPresenter> membersInjector,
      javax.inject.Provider<ProductApi> repositoryProvider) {
    return new ItemListPresenterFactory(membersInjector, repositoryProvider);
  }
}
