/*
 * Creates the API client from a context, an Integer apiUrl, a user-agent String and an Integer
 * appVersion, passed in that order to DependenciesModule.provideApiClient. Construction only
 * stores the four providers; they are resolved each time get() runs. The static provideApiClient
 * does the module call and rejects a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.core.core_api.ApiClientImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideApiClientFactory implements Factory<ApiClientImpl> {
    private final DependenciesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Integer> apiUrlProvider;
    private final Provider<String> userAgentProvider;
    private final Provider<Integer> appVersionProvider;

    /**
     * Storing providers rather than values means this factory can be built before any of its
     * inputs exist. Those inputs need to be available only when get() is first called.
     */
    public DependenciesModuleProvideApiClientFactory(DependenciesModule module, Provider<Context> contextProvider, Provider<Integer> apiUrlProvider, Provider<String> userAgentProvider, Provider<Integer> appVersionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiUrlProvider = apiUrlProvider;
        this.userAgentProvider = userAgentProvider;
        this.appVersionProvider = appVersionProvider;
    }

    @Override
    public ApiClientImpl get() {
        return provideApiClient(module, contextProvider.get(), apiUrlProvider.get(), userAgentProvider.get(), appVersionProvider.get());
    }

    public static DependenciesModuleProvideApiClientFactory create(DependenciesModule module, Provider<Context> contextProvider, Provider<Integer> apiUrlProvider, Provider<String> userAgentProvider, Provider<Integer> appVersionProvider) {
        return new DependenciesModuleProvideApiClientFactory(module, contextProvider, apiUrlProvider, userAgentProvider, appVersionProvider);
    }

    public static ApiClientImpl provideApiClient(DependenciesModule instance, Context context, Integer apiUrl, String userAgent, Integer appVersion) {
        // apiUrl and appVersion are both Integer, so swapping them here would still compile and
        // pass the wrong value. Their positions must match the module method's parameters. A null
        // result makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideApiClient(context, apiUrl, userAgent, appVersion));
    }
}
