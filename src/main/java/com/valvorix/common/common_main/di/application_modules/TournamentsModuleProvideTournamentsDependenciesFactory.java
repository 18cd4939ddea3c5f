/*
 * Supplies TournamentsDependencies for Dagger by resolving eight providers and calling
 * TournamentsModule.provideTournamentsDependencies. That method returns a new anonymous object
 * each time, so every get() here yields a distinct TournamentsDependencies that wraps whatever the
 * providers returned. The constructor only stores references, and resolution happens in get().
 * checkNotNullFromProvides wraps the call, though the Kotlin method's non-null return type already
 * rules out null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.sport.domain.TournamentsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feature_tournaments.di.TournamentsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TournamentsModuleProvideTournamentsDependenciesFactory implements Factory<TournamentsDependencies> {
    /**
     * Only its provideTournamentsDependencies is called, and the Kotlin version of that method
     * holds no state, so one module instance can serve every call.
     */
    private final TournamentsModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<TournamentsRepository> tournamentsRepositoryProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;

    /**
     * Stores references only. The repositories and interactors behind these providers are not
     * created until get() is called.
     */
    public TournamentsModuleProvideTournamentsDependenciesFactory(TournamentsModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TournamentsRepository> tournamentsRepositoryProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.localStorageProvider = localStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.tournamentsRepositoryProvider = tournamentsRepositoryProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public TournamentsDependencies get() {
        // Resolves the providers left to right in field order, then hands them to the module. Two
        // calls produce two separate wrapper objects, even if the providers return the same
        // instances.
        return provideTournamentsDependencies(module, apiClientProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), localStorageProvider.get(), analyticsProvider.get(), tournamentsRepositoryProvider.get(), matchesRepositoryProvider.get(), userInteractorProvider.get());
    }

    /**
     * Static creation path used by the component, matching the constructor argument for argument.
     */
    public static TournamentsModuleProvideTournamentsDependenciesFactory create(TournamentsModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<TournamentsRepository> tournamentsRepositoryProvider, Provider<MatchesRepository> matchesRepositoryProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider) {
        return new TournamentsModuleProvideTournamentsDependenciesFactory(module, apiClientProvider, userRepositoryProvider, settingsProvider, localStorageProvider, analyticsProvider, tournamentsRepositoryProvider, matchesRepositoryProvider, userInteractorProvider);
    }

    /**
     * Callable with already-resolved values. The argument order follows the Kotlin method's
     * parameter list: API client, user data, settings, storage, analytics, tournaments, matches,
     * user interactor.
     */
    public static TournamentsDependencies provideTournamentsDependencies(TournamentsModule instance, ApiClient apiClient, UserDataLocalSource userRepository, SettingsLocalSource settings, LocalStorage localStorage, AnalyticsTracker analytics, TournamentsRepository tournamentsRepository, MatchesRepository matchesRepository, GetCurrentUserIdInteractor userInteractor) {
        return Preconditions.checkNotNullFromProvides(instance.provideTournamentsDependencies(apiClient, userRepository, settings, localStorage, analytics, tournamentsRepository, matchesRepository, userInteractor));
    }
}
