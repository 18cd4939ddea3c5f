/*
 * Creates MatchStatisticsDependencies by combining an ApiClient, LocalStorage, UserDataLocalSource
 * and ResultHandler through DependenciesModule.provideMatchStatisticsDependencies. Unlike the
 * squad and table factories, it takes a ResultHandler in place of settings. The constructor only
 * stores providers. get() resolves them and delegates to the static
 * provideMatchStatisticsDependencies, which can also be called directly with resolved values.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.match.feature_match_statistics.di.MatchStatisticsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideMatchStatisticsDependenciesFactory implements Factory<MatchStatisticsDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    /**
     * Supplies the ResultHandler that the module receives under the parameter name errorHandler;
     * it is resolved last, after the three data sources.
     */
    private final Provider<ResultHandler> errorHandlerProvider;

    public DependenciesModuleProvideMatchStatisticsDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ResultHandler> errorHandlerProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MatchStatisticsDependencies get() {
        // Providers are dereferenced only here, left to right. A provider that throws prevents the
        // later ones from being resolved and the module from being called.
        return provideMatchStatisticsDependencies(module, apiClientProvider.get(), localStorageProvider.get(), userRepositoryProvider.get(), errorHandlerProvider.get());
    }

    public static DependenciesModuleProvideMatchStatisticsDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ResultHandler> errorHandlerProvider) {
        return new DependenciesModuleProvideMatchStatisticsDependenciesFactory(module, apiClientProvider, localStorageProvider, userRepositoryProvider, errorHandlerProvider);
    }

    public static MatchStatisticsDependencies provideMatchStatisticsDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, UserDataLocalSource userRepository, ResultHandler errorHandler) {
        // Null from the module is not passed on: checkNotNullFromProvides throws a
        // NullPointerException instead.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchStatisticsDependencies(apiClient, localStorage, userRepository, errorHandler));
    }
}
