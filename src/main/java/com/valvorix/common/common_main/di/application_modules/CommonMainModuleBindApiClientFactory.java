/*
 * Turns a provider of ApiClientImpl into a provider of the ApiClient interface: get() pulls an
 * implementation and routes it through CommonMainModule.bindApiClient. create() and the
 * constructor are equivalent ways to build it.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_api.ApiClientImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindApiClientFactory implements Factory<ApiClient> {
    private final CommonMainModule module;
    private final Provider<ApiClientImpl> apiClientImplProvider;

    public CommonMainModuleBindApiClientFactory(CommonMainModule module, Provider<ApiClientImpl> apiClientImplProvider) {
        this.module = module;
        this.apiClientImplProvider = apiClientImplProvider;
    }

    @Override
    public ApiClient get() {
        return bindApiClient(module, apiClientImplProvider.get());
    }

    public static CommonMainModuleBindApiClientFactory create(CommonMainModule module, Provider<ApiClientImpl> apiClientImplProvider) {
        return new CommonMainModuleBindApiClientFactory(module, apiClientImplProvider);
    }

    public static ApiClient bindApiClient(CommonMainModule instance, ApiClientImpl apiClientImpl) {
        // Fails fast with NullPointerException when the module returns null, so callers of get()
        // never receive a null ApiClient.
        return Preconditions.checkNotNullFromProvides(instance.bindApiClient(apiClientImpl));
    }
}
