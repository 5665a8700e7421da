/*
 * Supplies ProfileApi for Dagger. Each get() pulls an ApiService from the provider and builds a
 * new ProfileApi.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileApiFactory implements Factory<ProfileApi> {
  @SuppressWarnings("NullableProblems")
  private final Provider<ApiService> apiServiceProvider;

  public ProfileApiFactory(Provider<ApiService> apiServiceProvider) {
    // Active only when assertions are enabled; otherwise a null provider is stored and get()
    // throws NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProfileApi get() {
    return new ProfileApi(apiServiceProvider.get());
  }

  public static Factory<ProfileApi> create(Provider<ApiService> apiServiceProvider) {
    return new ProfileApiFactory(apiServiceProvider);
  }
}
