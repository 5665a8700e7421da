/*
 * Supplies AddressApi for Dagger. Each get() pulls an ApiService from the provider and builds a
 * fresh AddressApi, keeping no instance.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressApiFactory implements Factory<AddressApi> {
  @SuppressWarnings("NullableProblems")
  private final Provider<ApiService> apiServiceProvider;

  public AddressApiFactory(Provider<ApiService> apiServiceProvider) {
    // Checked only when assertions are enabled; without them a null provider is kept and get()
    // throws NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddressApi get() {
    return new AddressApi(apiServiceProvider.get());
  }

  public static Factory<AddressApi> create(Provider<ApiService> apiServiceProvider) {
    return new AddressApiFactory(apiServiceProvider);
  }
}
