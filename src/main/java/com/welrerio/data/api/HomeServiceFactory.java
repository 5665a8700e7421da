/*
 * Dagger factory that creates a new HomeService from the ApiService the provider supplies on each
 * get.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

// 首页数据服务工厂。
public final class HomeServiceFactory implements Factory<HomeService> {

    private final Provider<ApiService> provider;

    public HomeServiceFactory(Provider<ApiService> provider) {
        // Checked only with assertions enabled; otherwise a null provider fails in get.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public HomeService get() {
        return new HomeService(provider.get());
    }

    public static Factory<HomeService> create(Provider<ApiService> provider) {
        return new HomeServiceFactory(provider);
    }
}
