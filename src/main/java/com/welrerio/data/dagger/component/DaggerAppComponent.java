/*
 * Wires the AppComponent by hand: build demands an AppModule set through the Builder, then
 * initialize wraps that module in one factory per provided type. getRepository delegates each call
 * to the repository factory, which returns the module's ApiService or throws if it is null.
 */
package com.welrerio.data.dagger.component;

import android.app.Application;

import com.welrerio.data.dagger.module.ApplicationFactory;
import com.welrerio.data.dagger.module.AppModule;
import com.welrerio.data.dagger.module.RepositoryFactory;
import com.welrerio.data.repository.ApiService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiService> repositoryProvider;

  private Provider<Application> applicationProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryProvider = RepositoryFactory.create(builder.appModule);
    this.applicationProvider = ApplicationFactory.create(builder.appModule);
  }

  @Override
  public ApiService getRepository() {
    return repositoryProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException if appModule was never set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null, and returns this builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
