/*
 * Dagger factory that builds a new BankProductService from the ApiService the provider returns
 * each time get is called.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

// 银行业务产品服务工厂。
public final class BankProductServiceFactory implements Factory<BankProductService> {

    private final Provider<ApiService> provider;

    public BankProductServiceFactory(Provider<ApiService> provider) {
        // Only checked when assertions are enabled; otherwise a null provider surfaces later as an
        // exception in get.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public BankProductService get() {
        return new BankProductService(provider.get());
    }

    public static Factory<BankProductService> create(Provider<ApiService> provider) {
        return new BankProductServiceFactory(provider);
    }
}
