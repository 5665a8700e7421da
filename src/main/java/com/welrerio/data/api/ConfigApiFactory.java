/*
 * Supplies ConfigApi for Dagger. Each get() pulls an ApiService from the provider and builds a new
 * ConfigApi.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigApiFactory implements Factory<ConfigApi> {
  @SuppressWarnings("NullableProblems")
  private final Provider<ApiService> apiServiceProvider;

  public ConfigApiFactory(Provider<ApiService> apiServiceProvider) {
    // Checked only when assertions are enabled; without them a null provider is kept and get()
    // throws NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ConfigApi get() {
    return new ConfigApi(apiServiceProvider.get());
  }

  public static Factory<ConfigApi> create(Provider<ApiService> apiServiceProvider) {
    return new ConfigApiFactory(apiServiceProvider);
  }
}
