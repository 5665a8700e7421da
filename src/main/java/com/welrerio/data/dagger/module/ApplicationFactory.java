/*
 * Factory that asks an AppModule for its Application on every get call and fails with a
 * NullPointerException if the module returns null; the component builds it through create.
 */
package com.welrerio.data.dagger.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provideApplication();
  }

  public Application provideApplication() {
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
