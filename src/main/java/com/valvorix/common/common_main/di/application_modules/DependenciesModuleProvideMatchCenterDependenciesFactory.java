/*
 * Creates MatchCenterDependencies from a DependenciesModule and ten providers, among them
 * DatabaseApi, TagsRepository, ResultHandler and ContentSubscriptionManager. The constructor and
 * the static create only store the providers. Each get() resolves all ten in a fixed order and
 * forwards the instances through the static provideMatchCenterDependencies to the module method of
 * the same name, whose result must not be null. Nothing is cached in this class, so each get() is
 * a new module call.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_database.di.DatabaseApi;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.matches.feature_match_center.di.MatchCenterDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Usable as a javax.inject Provider of MatchCenterDependencies through Dagger's Factory. Its only
 * state is the final fields, so concurrent get() calls do not interfere within this class.
 */
public final class DependenciesModuleProvideMatchCenterDependenciesFactory implements Factory<MatchCenterDependencies> {
    /**
     * Target of the final call in provideMatchCenterDependencies. It is never null-checked here,
     * so a null module fails only after every provider has been resolved.
     */
    private final DependenciesModule module;
    private final Provider<SettingsLocalSource> settingsProvider;
    /**
     * Despite its name, this provider supplies UserDataLocalSource, passed as userRepository.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<DatabaseApi> databaseApiProvider;
    private final Provider<TagsRepository> tagsRepositoryProvider;
    /**
     * Typed ResultHandler, and passed to the module as errorHandler.
     */
    private final Provider<ResultHandler> errorHandlerProvider;
    /**
     * Supplies ContentSubscriptionManager, which the module receives as favoritesInteractor.
     */
    private final Provider<ContentSubscriptionManager> favoritesInteractorProvider;

    /**
     * No provider is invoked here. Because all ten Provider types differ, an argument placed in
     * the wrong position does not compile.
     */
    public DependenciesModuleProvideMatchCenterDependenciesFactory(DependenciesModule module, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<DatabaseApi> databaseApiProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<ResultHandler> errorHandlerProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.localStorageProvider = localStorageProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
        this.databaseApiProvider = databaseApiProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
    }

    @Override
    public MatchCenterDependencies get() {
        // Settings come first and the subscription manager last, matching the module method's
        // parameter order. Since evaluation is left to right, a provider that throws leaves the
        // later ones unresolved and the module uncalled.
        return provideMatchCenterDependencies(module, settingsProvider.get(), userRepositoryProvider.get(), apiClientProvider.get(), analyticsProvider.get(), localStorageProvider.get(), matchesRepositoryProvider.get(), databaseApiProvider.get(), tagsRepositoryProvider.get(), errorHandlerProvider.get(), favoritesInteractorProvider.get());
    }

    public static DependenciesModuleProvideMatchCenterDependenciesFactory create(DependenciesModule module, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<DatabaseApi> databaseApiProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<ResultHandler> errorHandlerProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider) {
        return new DependenciesModuleProvideMatchCenterDependenciesFactory(module, settingsProvider, userRepositoryProvider, apiClientProvider, analyticsProvider, localStorageProvider, matchesRepositoryProvider, databaseApiProvider, tagsRepositoryProvider, errorHandlerProvider, favoritesInteractorProvider);
    }

    public static MatchCenterDependencies provideMatchCenterDependencies(DependenciesModule instance, SettingsLocalSource settings, UserDataLocalSource userRepository, ApiClient apiClient, AnalyticsTracker analytics, LocalStorage localStorage, MatchesRepository matchesRepository, DatabaseApi databaseApi, TagsRepository tagsRepository, ResultHandler errorHandler, ContentSubscriptionManager favoritesInteractor) {
        // Delegates unchanged to the module and turns a null result into a NullPointerException
        // via checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchCenterDependencies(settings, userRepository, apiClient, analytics, localStorage, matchesRepository, databaseApi, tagsRepository, errorHandler, favoritesInteractor));
    }
}
