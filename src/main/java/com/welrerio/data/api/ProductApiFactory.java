/*
 * Supplies ProductApi for Dagger. Each get() takes an ApiService from the provider and returns a
 * new ProductApi.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductApiFactory implements Factory<ProductApi> {
  @SuppressWarnings("NullableProblems")
  private final Provider<ApiService> apiServiceProvider;

  public ProductApiFactory(Provider<ApiService> apiServiceProvider) {
    // Checked only with assertions enabled; without them a null provider is kept and get() throws
    // NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductApi get() {
    return new ProductApi(apiServiceProvider.get());
  }

  public static Factory<ProductApi> create(Provider<ApiService> apiServiceProvider) {
    return new ProductApiFactory(apiServiceProvider);
  }
}
