/*
 * Dagger factory that constructs a fresh CouponService from the provider's ApiService each time
 * get is called.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

// 优惠券服务工厂。
public final class CouponServiceFactory implements Factory<CouponService> {

    private final Provider<ApiService> provider;

    public CouponServiceFactory(Provider<ApiService> provider) {
        // Runs only when assertions are enabled; otherwise a null provider fails later in get.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public CouponService get() {
        return new CouponService(provider.get());
    }

    public static Factory<CouponService> create(Provider<ApiService> provider) {
        return new CouponServiceFactory(provider);
    }
}
