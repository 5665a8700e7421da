/*
 * Supplies AccountApi for Dagger. Each get() asks the provider for an ApiService and builds a new
 * AccountApi, so no instance is cached here.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountApiFactory implements Factory<AccountApi> {
  @SuppressWarnings("NullableProblems")
  private final Provider<ApiService> apiServiceProvider;

  public AccountApiFactory(Provider<ApiService> apiServiceProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // the first get() throws NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountApi get() {
    return new AccountApi(apiServiceProvider.get());
  }

  public static Factory<AccountApi> create(Provider<ApiService> apiServiceProvider) {
    return new AccountApiFactory(apiServiceProvider);
  }
}
