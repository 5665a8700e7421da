/*
 * Supplies AreaApi for Dagger. Each get() takes an ApiService from the provider and returns a new
 * AreaApi.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AreaApiFactory implements Factory<AreaApi> {
  @SuppressWarnings("NullableProblems")
  private final Provider<ApiService> apiServiceProvider;

  public AreaApiFactory(Provider<ApiService> apiServiceProvider) {
    // Active only with assertions enabled; otherwise a null provider is stored and get() throws
    // NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AreaApi get() {
    return new AreaApi(apiServiceProvider.get());
  }

  public static Factory<AreaApi> create(Provider<ApiService> apiServiceProvider) {
    return new AreaApiFactory(apiServiceProvider);
  }
}
