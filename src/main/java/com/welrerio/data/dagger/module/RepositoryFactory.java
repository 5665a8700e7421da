/*
 * Factory that asks an AppModule for its ApiService on every get call and fails with a
 * NullPointerException if the module returns null; the component builds it through create.
 */
package com.welrerio.data.dagger.module;

import com.welrerio.data.repository.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory {
  private final AppModule module;

  public RepositoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideRepository();
  }

  public ApiService provideRepository() {
    return Preconditions.checkNotNull(module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(AppModule module) {
    return new RepositoryFactory(module);
  }
}
