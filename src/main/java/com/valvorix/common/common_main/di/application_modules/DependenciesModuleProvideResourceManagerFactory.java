package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideResourceManagerFactory implements Factory<ResourceManagerImpl> {
    private final DependenciesModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<LanguageManager> languageProvider;
    private final Provider<ApiClient> apiClientProvider;
    /**
     * Supplies a SubscriptionsManager under the name configInteractorProvider; its value reaches
     * the module as the configInteractor argument.
     */
    private final Provider<SubscriptionsManager> configInteractorProvider;

    public DependenciesModuleProvideResourceManagerFactory(DependenciesModule module, Provider<Context> contextProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LanguageManager> languageProvider, Provider<ApiClient> apiClientProvider, Provider<SubscriptionsManager> configInteractorProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.languageProvider = languageProvider;
        this.apiClientProvider = apiClientProvider;
        this.configInteractorProvider = configInteractorProvider;
    }

    @Override
    public ResourceManagerImpl get() {
        // Arguments are evaluated left to right: context, settings, language, api client, then
        // configInteractor. A failure in an earlier provider skips the later ones and the module
        // call. Every call resolves all five again.
        return provideResourceManager(module, contextProvider.get(), settingsProvider.get(), languageProvider.get(), apiClientProvider.get(), configInteractorProvider.get());
    }

    public static DependenciesModuleProvideResourceManagerFactory create(DependenciesModule module, Provider<Context> contextProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LanguageManager> languageProvider, Provider<ApiClient> apiClientProvider, Provider<SubscriptionsManager> configInteractorProvider) {
        return new DependenciesModuleProvideResourceManagerFactory(module, contextProvider, settingsProvider, languageProvider, apiClientProvider, configInteractorProvider);
    }

    public static ResourceManagerImpl provideResourceManager(DependenciesModule instance, Context context, SettingsLocalSource settings, LanguageManager language, ApiClient apiClient, SubscriptionsManager configInteractor) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
        // graph never receives a null ResourceManagerImpl from this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideResourceManager(context, settings, language, apiClient, configInteractor));
    }
}
