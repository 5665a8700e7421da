/*
 * Wires a QueryPresenter into a NewsItemFragment; the provider is fixed at construction, and
 * create simply forwards to the constructor.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.QueryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on a NewsItemFragment to the provider's current result at each injectMembers
 * call.
 */
public final class NewsItemFragment_MembersInjector implements MembersInjector<NewsItemFragment> {
  private final Provider<QueryPresenter> provider;

  public NewsItemFragment_MembersInjector(Provider<QueryPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NewsItemFragment> create(Provider<QueryPresenter> provider) {
    return new NewsItemFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(NewsItemFragment fragment) {
    // Null targets are rejected before provider.get() runs, so nothing is requested for them.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.presenter = provider.get();
  }
}
