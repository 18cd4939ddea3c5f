/*
 * Builds a FeedNewsDependencies object on demand by taking one instance from each of nine injected
 * providers and passing them, with a DependenciesModule, to that module's
 * provideFeedNewsDependencies method. The constructor and the static create only store the
 * providers, so nothing is resolved until get() runs. Every get() resolves all nine providers
 * again and calls the module again. The static provideFeedNewsDependencies is the common end
 * point: get() routes through it, and it rejects a null module result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.VotingInteractor;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand in for a javax.inject Provider of
 * FeedNewsDependencies. It keeps no result of its own, so any reuse of one instance across
 * requests has to come from whatever wraps this factory.
 */
public final class DependenciesModuleProvideFeedNewsDependenciesFactory implements Factory<FeedNewsDependencies> {
    /**
     * Module whose provideFeedNewsDependencies does the real assembly. It is not checked for null
     * here, so a null module only fails inside get(), after all nine providers have already been
     * resolved.
     */
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    /**
     * Despite its name, this provider yields UserDataLocalSource instances, which reach the module
     * as its userRepository argument.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<VotingInteractor> votingInteractorProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;

    /**
     * Only stores the module and the providers, so building the factory creates no objects. Each
     * parameter has a distinct Provider type, so swapping two arguments fails to compile rather
     * than wiring the wrong provider into a field.
     */
    public DependenciesModuleProvideFeedNewsDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider, Provider<VotingInteractor> votingInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.localStorageProvider = localStorageProvider;
        this.votingInteractorProvider = votingInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
    }

    @Override
    public FeedNewsDependencies get() {
        // Java evaluates these arguments left to right, so the providers are resolved in this
        // order. If one throws, the later ones are never called and the module method never runs.
        return provideFeedNewsDependencies(module, apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), localStorageProvider.get(), votingInteractorProvider.get(), userInteractorProvider.get(), matchesRepositoryProvider.get());
    }

    public static DependenciesModuleProvideFeedNewsDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider, Provider<VotingInteractor> votingInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
        return new DependenciesModuleProvideFeedNewsDependenciesFactory(module, apiClientProvider, userRepositoryProvider, settingsProvider, resourceManagerProvider, analyticsProvider, localStorageProvider, votingInteractorProvider, userInteractorProvider, matchesRepositoryProvider);
    }

    public static FeedNewsDependencies provideFeedNewsDependencies(DependenciesModule instance, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings, ResourceManager resourceManager, AnalyticsTracker analytics, LocalStorage localStorage, VotingInteractor votingInteractor, GetCurrentUserIdInteractor userInteractor, MatchesRepository matchesRepository) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so get() never hands out null.
        return Preconditions.checkNotNullFromProvides(instance.provideFeedNewsDependencies(apiClient, userRepository, settings, resourceManager, analytics, localStorage, votingInteractor, userInteractor, matchesRepository));
    }
}
