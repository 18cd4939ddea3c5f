/*
 * Supplies a RemoteConfigSourceImpl by resolving an ApiClient, a LanguageManager and a
 * SettingsLocalSource and handing them to DependenciesModule.provideConfigRepository. The factory
 * keeps no result of its own, so each get() call resolves all three providers again and calls the
 * module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSourceImpl;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideConfigRepositoryFactory implements Factory<RemoteConfigSourceImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LanguageManager> languageProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvideConfigRepositoryFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LanguageManager> languageProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.languageProvider = languageProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are asked in the order apiClient,
     * language, settings. If one throws, the later ones are never asked and the module method is
     * not called.
     */
    @Override
    public RemoteConfigSourceImpl get() {
        return provideConfigRepository(module, apiClientProvider.get(), languageProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvideConfigRepositoryFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LanguageManager> languageProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvideConfigRepositoryFactory(module, apiClientProvider, languageProvider, settingsProvider);
    }

    public static RemoteConfigSourceImpl provideConfigRepository(DependenciesModule instance, ApiClient apiClient, LanguageManager language, SettingsLocalSource settings) {
        // A null from the module becomes a NullPointerException here instead of a null handed on
        // to whoever asked for the RemoteConfigSourceImpl.
        return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository(apiClient, language, settings));
    }
}
