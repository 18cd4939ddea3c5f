/*
 * Produces a NewsRepositoryImpl by resolving an ApiClient, UserDataLocalSource and
 * SettingsLocalSource and handing them to DependenciesModule.provideNewsRepository. The input set
 * and order match the matches repository factory. Providers are stored at construction and
 * dereferenced only in get(). get() delegates to the static provideNewsRepository, so the module
 * call and its null check live in one place.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.NewsRepositoryImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideNewsRepositoryFactory implements Factory<NewsRepositoryImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvideNewsRepositoryFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public NewsRepositoryImpl get() {
        // Nothing is memoized: each call repeats the three provider lookups and the module call,
        // in argument order.
        return provideNewsRepository(module, apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvideNewsRepositoryFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvideNewsRepositoryFactory(module, apiClientProvider, userRepositoryProvider, settingsProvider);
    }

    public static NewsRepositoryImpl provideNewsRepository(DependenciesModule instance, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings) {
        // checkNotNullFromProvides throws NullPointerException on a null module result, keeping
        // null out of callers.
        return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(apiClient, userRepository, settings));
    }
}
