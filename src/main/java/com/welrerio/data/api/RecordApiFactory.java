/*
 * Supplies RecordApi for Dagger. Each get() asks the provider for an ApiService and creates a new
 * RecordApi, caching nothing.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecordApiFactory implements Factory<RecordApi> {
  @SuppressWarnings("NullableProblems")
  private final Provider<ApiService> apiServiceProvider;

  public RecordApiFactory(Provider<ApiService> apiServiceProvider) {
    // Checked only when assertions are enabled; without them a null provider is kept and get()
    // throws NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecordApi get() {
    return new RecordApi(apiServiceProvider.get());
  }

  public static Factory<RecordApi> create(Provider<ApiService> apiServiceProvider) {
    return new RecordApiFactory(apiServiceProvider);
  }
}
