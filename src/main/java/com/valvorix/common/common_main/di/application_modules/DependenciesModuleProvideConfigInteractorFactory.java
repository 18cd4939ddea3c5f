/*
 * Builds a SubscriptionsManagerImpl on demand. It pulls an ApiClient and a RemoteConfigSource from
 * their providers and passes them to DependenciesModule.provideConfigInteractor. Building the
 * factory creates and resolves nothing. All work happens in get(), and a null result from the
 * module is rejected.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideConfigInteractorFactory implements Factory<SubscriptionsManagerImpl> {
    private final DependenciesModule module;
    /**
     * Held unresolved, and get() asks it for a value on every call. Whether the ApiClient is
     * shared or fresh therefore depends on the provider passed in.
     */
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<RemoteConfigSource> configRepositoryProvider;

    public DependenciesModuleProvideConfigInteractorFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<RemoteConfigSource> configRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public SubscriptionsManagerImpl get() {
        return provideConfigInteractor(module, apiClientProvider.get(), configRepositoryProvider.get());
    }

    public static DependenciesModuleProvideConfigInteractorFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<RemoteConfigSource> configRepositoryProvider) {
        return new DependenciesModuleProvideConfigInteractorFactory(module, apiClientProvider, configRepositoryProvider);
    }

    public static SubscriptionsManagerImpl provideConfigInteractor(DependenciesModule instance, ApiClient apiClient, RemoteConfigSource configRepository) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideConfigInteractor(apiClient, configRepository));
    }
}
