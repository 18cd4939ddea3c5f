/*
 * Supplies a ResultHandler through DependenciesModule.provideErrorHandler, giving it an ApiClient,
 * a ResourceManager, a SettingsLocalSource and an Android Context. The four providers are stored
 * at construction and resolved in that order on each get(). The module is called anew every time,
 * and a null result is turned into an exception.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideErrorHandlerFactory implements Factory<ResultHandler> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    /**
     * Context is the last argument in every signature here and is resolved after settings. A
     * failing Context provider therefore leaves the other three already resolved and their values
     * discarded.
     */
    private final Provider<Context> contextProvider;

    public DependenciesModuleProvideErrorHandlerFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<ResourceManager> resourceManagerProvider, Provider<SettingsLocalSource> settingsProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.settingsProvider = settingsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * This factory keeps no copy of the returned ResultHandler, so repeated calls reach the module
     * repeatedly. Any sharing has to come from the providers or from whatever holds this factory.
     */
    @Override
    public ResultHandler get() {
        return provideErrorHandler(module, apiClientProvider.get(), resourceManagerProvider.get(), settingsProvider.get(), contextProvider.get());
    }

    public static DependenciesModuleProvideErrorHandlerFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<ResourceManager> resourceManagerProvider, Provider<SettingsLocalSource> settingsProvider, Provider<Context> contextProvider) {
        return new DependenciesModuleProvideErrorHandlerFactory(module, apiClientProvider, resourceManagerProvider, settingsProvider, contextProvider);
    }

    public static ResultHandler provideErrorHandler(DependenciesModule instance, ApiClient apiClient, ResourceManager resourceManager, SettingsLocalSource settings, Context context) {
        // The static form lets a caller with the four values already resolved build the
        // ResultHandler directly. A null from the module still raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(apiClient, resourceManager, settings, context));
    }
}
