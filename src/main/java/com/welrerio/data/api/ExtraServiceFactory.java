/*
 * Dagger factory that builds a new AddressInteractor, not a class named after this factory, from
 * the provider's ApiService on each get call.
 */
package com.welrerio.data.api;

import com.welrerio.data.repository.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

// AddressInteractor 工厂。
public final class ExtraServiceFactory implements Factory<AddressInteractor> {

    private final Provider<ApiService> provider;

    public ExtraServiceFactory(Provider<ApiService> provider) {
        assert provider != null;
        // The assert is skipped when assertions are disabled, so a null provider fails only in
        // get.
        this.provider = provider;
    }

    @Override
    public AddressInteractor get() {
        return new AddressInteractor(provider.get());
    }

    public static Factory<AddressInteractor> create(Provider<ApiService> provider) {
        return new ExtraServiceFactory(provider);
    }
}
