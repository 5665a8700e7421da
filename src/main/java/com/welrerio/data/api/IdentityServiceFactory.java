/*
 * Dagger factory that builds a new IdentityService from the provider's ApiService each time get is
 * called.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

// 实名认证业务服务工厂。
public final class IdentityServiceFactory implements Factory<IdentityService> {

    private final Provider<ApiService> provider;

    public IdentityServiceFactory(Provider<ApiService> provider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails later,
        // in get.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public IdentityService get() {
        return new IdentityService(provider.get());
    }

    public static Factory<IdentityService> create(Provider<ApiService> provider) {
        return new IdentityServiceFactory(provider);
    }
}
