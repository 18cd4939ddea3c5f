/*
 * Produces ClubTeamDependencies for the club team feature from an ApiClient, a LocalStorage, an
 * AnalyticsTracker, a GetCurrentUserIdInteractor and a MatchesRepository. get resolves these five
 * providers in that order and passes the results to
 * DependenciesModule.provideClubTeamDependencies. There is no caching, so each call resolves the
 * providers again and calls the module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.features.clubs.club_app_team.di.ClubTeamDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideClubTeamDependenciesFactory implements Factory<ClubTeamDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;

    /**
     * Stores the providers without resolving them, so creating the factory triggers none of the
     * five dependencies.
     */
    public DependenciesModuleProvideClubTeamDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
    }

    @Override
    public ClubTeamDependencies get() {
        // All five values are fetched before the module is called. If, for example,
        // localStorageProvider throws, the analytics, user and matches providers are never asked.
        return provideClubTeamDependencies(module, apiClientProvider.get(), localStorageProvider.get(), analyticsProvider.get(), userInteractorProvider.get(), matchesRepositoryProvider.get());
    }

    /**
     * Same as calling the constructor; it gives callers a factory method to use instead.
     */
    public static DependenciesModuleProvideClubTeamDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
        return new DependenciesModuleProvideClubTeamDependenciesFactory(module, apiClientProvider, localStorageProvider, analyticsProvider, userInteractorProvider, matchesRepositoryProvider);
    }

    /**
     * Takes the module explicitly as instance so it can be called statically with resolved values.
     * A null instance throws when its method is invoked.
     */
    public static ClubTeamDependencies provideClubTeamDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, AnalyticsTracker analytics, GetCurrentUserIdInteractor userInteractor, MatchesRepository matchesRepository) {
        // A null from the module becomes a NullPointerException here instead of reaching the
        // feature.
        return Preconditions.checkNotNullFromProvides(instance.provideClubTeamDependencies(apiClient, localStorage, analytics, userInteractor, matchesRepository));
    }
}
