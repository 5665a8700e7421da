/*
 * Supplies FileUploadApi for Dagger. Each get() asks the provider for an ApiService and creates a
 * new FileUploadApi, caching nothing.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUploadApiFactory implements Factory<FileUploadApi> {
  @SuppressWarnings("NullableProblems")
  private final Provider<ApiService> apiServiceProvider;

  public FileUploadApiFactory(Provider<ApiService> apiServiceProvider) {
    // Runs only when assertions are enabled; otherwise a null provider is stored and get() throws
    // NullPointerException.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FileUploadApi get() {
    return new FileUploadApi(apiServiceProvider.get());
  }

  public static Factory<FileUploadApi> create(Provider<ApiService> apiServiceProvider) {
    return new FileUploadApiFactory(apiServiceProvider);
  }
}
