/*
 * Dagger factory that makes a new CouponPresenter on every get(). It constructs the presenter with
 * the CouponService from the provider, then runs the members injector on it.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.CouponService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenterFactory implements Factory<CouponPresenter> {
    private final MembersInjector<CouponPresenter> membersInjector;

    private final Provider<CouponService> repositoryProvider;

    public SettingPresenterFactory(
            MembersInjector<CouponPresenter> membersInjector,
            Provider<CouponService> repositoryProvider) {
        // These asserts run only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CouponPresenter get() {
        // Construction comes first so the constructor gets the service. Injection then fills the
        // remaining members.
        return MembersInjectors.injectMembers(membersInjector,
                new CouponPresenter(repositoryProvider.get()));
    }

    /**
     * Static shortcut that does nothing beyond calling the constructor.
     */
    public static Factory<CouponPresenter> create(
            MembersInjector<CouponPresenter> membersInjector,
            Provider<CouponService> repositoryProvider) {
        return new SettingPresenterFactory(membersInjector, repositoryProvider);
    }
}
