package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_search.di.SearchDependencies;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * As a Factory, it is itself a Provider of SearchDependencies. Any reuse of a single result is
 * decided outside this class, because get() here always calls the module.
 */
public final class DependenciesModuleProvideSearchDependenciesFactory implements Factory<SearchDependencies> {
    private final DependenciesModule module;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;

    /**
     * The six providers are kept in the module method's parameter order: analytics, user data,
     * settings, api client, local storage, matches repository.
     */
    public DependenciesModuleProvideSearchDependenciesFactory(DependenciesModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
    }

    @Override
    public SearchDependencies get() {
        // All six providers are called on each get(), left to right, before the module is invoked;
        // an exception from one skips the rest.
        return provideSearchDependencies(module, analyticsProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), apiClientProvider.get(), localStorageProvider.get(), matchesRepositoryProvider.get());
    }

    public static DependenciesModuleProvideSearchDependenciesFactory create(DependenciesModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
        return new DependenciesModuleProvideSearchDependenciesFactory(module, analyticsProvider, userRepositoryProvider, settingsProvider, apiClientProvider, localStorageProvider, matchesRepositoryProvider);
    }

    public static SearchDependencies provideSearchDependencies(DependenciesModule instance, AnalyticsTracker analytics, UserDataLocalSource userRepository, SettingsLocalSource settings, ApiClient apiClient, LocalStorage localStorage, MatchesRepository matchesRepository) {
        // A null result from the module causes a NullPointerException from
        // checkNotNullFromProvides rather than a null SearchDependencies.
        return Preconditions.checkNotNullFromProvides(instance.provideSearchDependencies(analytics, userRepository, settings, apiClient, localStorage, matchesRepository));
    }
}
