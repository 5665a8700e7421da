/*
 * Fills SplashActivity's two presenter fields from Dagger Providers. create builds the injector
 * from the two providers, and injectMembers assigns the result of one get() from each provider to
 * the matching field. Whether get returns a shared or a new instance depends on the provider
 * bindings.
 */
package com.welrerio.phone.mvp.ui;

import com.welrerio.data.presenter.DetailPresenter;
import com.welrerio.data.presenter.LatestItemPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DetailPresenter> updatePresenterProvider;

  private final Provider<LatestItemPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<DetailPresenter> updatePresenterProvider,
      Provider<LatestItemPresenter> splashPresenterProvider) {
    // Java assertions run only when they are enabled, so a null provider usually shows up only
    // later, at get().
    assert updatePresenterProvider != null;
    this.updatePresenterProvider = updatePresenterProvider;
    assert splashPresenterProvider != null;
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DetailPresenter> updatePresenterProvider,
      Provider<LatestItemPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(updatePresenterProvider, splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target fails here with a message that names the cause, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay visible to this package and must not
    // become private.
    instance.updatePresenter = updatePresenterProvider.get();
    instance.splashPresenter = splashPresenterProvider.get();
  }
}
