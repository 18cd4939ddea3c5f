/*
 * Builds a TagTableDependencies for Dagger by taking one instance from each of eight providers and
 * passing them to TagsHeaderModule.provideTagTableDependencies. The constructor only stores the
 * module and providers, so nothing is created until get() runs. Each get() resolves all eight
 * providers and calls the module again, and this class keeps no result between calls. Any reuse
 * across calls therefore depends on scoping done elsewhere. A null returned by the module fails
 * here with a NullPointerException and never reaches the tag table feature.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.sport.domain.StandingsInteractor;
import com.valvorix.common.common_bl.sport.domain.TournamentsInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.tags.feature_tag_table.di.TagTableDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TagsHeaderModuleProvideTagTableDependenciesFactory implements Factory<TagTableDependencies> {
    /**
     * The module method does the actual assembly; this class only collects arguments for it and
     * forwards them.
     */
    private final TagsHeaderModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<StandingsInteractor> standingsInteractorProvider;
    private final Provider<TournamentsInteractor> tournamentsInteractorProvider;

    /**
     * Stores references only. Calling get() here would force every dependency to be built as soon
     * as the graph is wired, including ones that are lazy or scoped.
     */
    public TagsHeaderModuleProvideTagTableDependenciesFactory(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider, Provider<ResultHandler> errorHandlerProvider, Provider<StandingsInteractor> standingsInteractorProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.localStorageProvider = localStorageProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.standingsInteractorProvider = standingsInteractorProvider;
        this.tournamentsInteractorProvider = tournamentsInteractorProvider;
    }

    @Override
    public TagTableDependencies get() {
        // Java evaluates arguments left to right, so the providers are resolved in field order. An
        // exception from any provider ends the call before the module is reached.
        return provideTagTableDependencies(module, apiClientProvider.get(), analyticsProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), localStorageProvider.get(), errorHandlerProvider.get(), standingsInteractorProvider.get(), tournamentsInteractorProvider.get());
    }

    /**
     * Static entry used when the component wires the graph. It does the same as the constructor,
     * and its parameter order mirrors the module method's.
     */
    public static TagsHeaderModuleProvideTagTableDependenciesFactory create(TagsHeaderModule module, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider, Provider<ResultHandler> errorHandlerProvider, Provider<StandingsInteractor> standingsInteractorProvider, Provider<TournamentsInteractor> tournamentsInteractorProvider) {
        return new TagsHeaderModuleProvideTagTableDependenciesFactory(module, apiClientProvider, analyticsProvider, userRepositoryProvider, settingsProvider, localStorageProvider, errorHandlerProvider, standingsInteractorProvider, tournamentsInteractorProvider);
    }

    /**
     * Can also be called with values that are already resolved, which skips the Provider wrappers.
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
     * never receive a null TagTableDependencies.
     */
    public static TagTableDependencies provideTagTableDependencies(TagsHeaderModule instance, ApiClient apiClient, AnalyticsTracker analytics, UserDataLocalSource userRepository, SettingsLocalSource settings, LocalStorage localStorage, ResultHandler errorHandler, StandingsInteractor standingsInteractor, TournamentsInteractor tournamentsInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideTagTableDependencies(apiClient, analytics, userRepository, settings, localStorage, errorHandler, standingsInteractor, tournamentsInteractor));
    }
}
