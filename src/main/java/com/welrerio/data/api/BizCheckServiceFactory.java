/*
 * Dagger factory that returns a new BizCheckService, built from the provider's ApiService, on
 * every get call.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

// 阿里活体检测服务工厂。
public final class BizCheckServiceFactory implements Factory<BizCheckService> {

    private final Provider<ApiService> provider;

    public BizCheckServiceFactory(Provider<ApiService> provider) {
        // Enforced only when assertions are enabled; otherwise a null provider fails later, in
        // get.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public BizCheckService get() {
        return new BizCheckService(provider.get());
    }

    public static Factory<BizCheckService> create(Provider<ApiService> provider) {
        return new BizCheckServiceFactory(provider);
    }
}
