/*
 * Dagger factory that builds a new AppVersionService from the provider's ApiService each time get
 * is called.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

// 应用版本更新服务工厂。
public final class AppVersionServiceFactory implements Factory<AppVersionService> {

    private final Provider<ApiService> provider;

    public AppVersionServiceFactory(Provider<ApiService> provider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails later,
        // in get.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AppVersionService get() {
        return new AppVersionService(provider.get());
    }

    public static Factory<AppVersionService> create(Provider<ApiService> provider) {
        return new AppVersionServiceFactory(provider);
    }
}
