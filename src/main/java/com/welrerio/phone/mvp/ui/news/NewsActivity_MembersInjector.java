/*
 * Fills NewsActivity's presenter field from a Provider<RefreshPresenter> kept since construction;
 * create is a static factory that calls the constructor, and injectMembers delegates to
 * injectPresenter.
 */
package com.welrerio.phone.mvp.ui.news;

import com.welrerio.data.presenter.RefreshPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets presenter on the activity. Each injection takes a fresh provider.get() result.
 */
public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
    private final Provider<RefreshPresenter> presenterProvider;

    public NewsActivity_MembersInjector(Provider<RefreshPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails at the
        // first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsActivity> create(Provider<RefreshPresenter> presenterProvider) {
        return new NewsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsActivity instance) {
        injectPresenter(instance);
    }

    public void injectPresenter(NewsActivity instance) {
        // A null activity is rejected before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is written directly, so the activity's presenter field must stay visible to
        // this package.
        instance.presenter = presenterProvider.get();
    }
}
