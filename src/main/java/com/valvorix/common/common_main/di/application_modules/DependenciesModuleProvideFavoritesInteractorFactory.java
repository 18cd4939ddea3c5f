/*
 * Creates a ContentSubscriptionManagerImpl from an ApiClient, a SettingsLocalSource, a
 * UserDataLocalSource and a DatabaseApi via DependenciesModule.provideFavoritesInteractor. The
 * factory stores only providers. get() resolves them in field order and forwards the values, and
 * the static provide method rejects a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.data.ContentSubscriptionManagerImpl;
import com.valvorix.core.core_database.di.DatabaseApi;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every consumer of this factory receives the concrete ContentSubscriptionManagerImpl type,
 * whatever the method names call it.
 */
public final class DependenciesModuleProvideFavoritesInteractorFactory implements Factory<ContentSubscriptionManagerImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    /**
     * DatabaseApi also arrives as a provider, so a database handle is requested only when get()
     * runs, not when the factory is built.
     */
    private final Provider<DatabaseApi> databaseApiProvider;

    public DependenciesModuleProvideFavoritesInteractorFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<DatabaseApi> databaseApiProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.databaseApiProvider = databaseApiProvider;
    }

    /**
     * Providers are asked in the order apiClient, settings, userRepository, databaseApi. A failure
     * in one stops the rest and skips the module call, and each successful call builds through the
     * module again.
     */
    @Override
    public ContentSubscriptionManagerImpl get() {
        return provideFavoritesInteractor(module, apiClientProvider.get(), settingsProvider.get(), userRepositoryProvider.get(), databaseApiProvider.get());
    }

    public static DependenciesModuleProvideFavoritesInteractorFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<DatabaseApi> databaseApiProvider) {
        return new DependenciesModuleProvideFavoritesInteractorFactory(module, apiClientProvider, settingsProvider, userRepositoryProvider, databaseApiProvider);
    }

    public static ContentSubscriptionManagerImpl provideFavoritesInteractor(DependenciesModule instance, ApiClient apiClient, SettingsLocalSource settings, UserDataLocalSource userRepository, DatabaseApi databaseApi) {
        // Arguments pass through unchanged, and the only check made is that the module's result is
        // not null.
        return Preconditions.checkNotNullFromProvides(instance.provideFavoritesInteractor(apiClient, settings, userRepository, databaseApi));
    }
}
