package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSourceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideSettingsFactory implements Factory<SettingsLocalSourceImpl> {
    private final DependenciesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<CommonCoroutineDispatchers> dispatchersProvider;
    private final Provider<ApiClient> apiClientProvider;

    public DependenciesModuleProvideSettingsFactory(DependenciesModule module, Provider<Context> contextProvider, Provider<CommonCoroutineDispatchers> dispatchersProvider, Provider<ApiClient> apiClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public SettingsLocalSourceImpl get() {
        // The module is called again on every get(); this class keeps no instance between calls.
        return provideSettings(module, contextProvider.get(), dispatchersProvider.get(), apiClientProvider.get());
    }

    /**
     * Static creator, the same as calling the constructor with the same four arguments.
     */
    public static DependenciesModuleProvideSettingsFactory create(DependenciesModule module, Provider<Context> contextProvider, Provider<CommonCoroutineDispatchers> dispatchersProvider, Provider<ApiClient> apiClientProvider) {
        return new DependenciesModuleProvideSettingsFactory(module, contextProvider, dispatchersProvider, apiClientProvider);
    }

    public static SettingsLocalSourceImpl provideSettings(DependenciesModule instance, Context context, CommonCoroutineDispatchers dispatchers, ApiClient apiClient) {
        // checkNotNullFromProvides throws NullPointerException when provideSettings returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideSettings(context, dispatchers, apiClient));
    }
}
