/*
 * Assembles OnboardingDependencies from seven collaborators (ApiClient, LocalStorage,
 * GetCurrentUserIdInteractor, AnalyticsTracker, OnboardingRepository, SubscriptionsManager and
 * AuthApi) through DependenciesModule.provideOnboardingDependencies. Every input flows in the same
 * fixed order from constructor to field to get(), then to the static provideOnboardingDependencies
 * and on to the module method. Nothing is resolved until get() is called, and nothing is retained
 * afterwards, so each request performs seven provider lookups and one module call.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.settings.domain.OnboardingRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import com.valvorix.features.onboarding.di.OnboardingDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideOnboardingDependenciesFactory implements Factory<OnboardingDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;
    /**
     * Despite the name, this provider yields a SubscriptionsManager; it reaches the module as the
     * configInteractor argument.
     */
    private final Provider<SubscriptionsManager> configInteractorProvider;
    /**
     * AuthApi is the last argument at every stage. Adding an input means extending the
     * constructor, create(), get() and the static method together.
     */
    private final Provider<AuthApi> authApiProvider;

    public DependenciesModuleProvideOnboardingDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<SubscriptionsManager> configInteractorProvider, Provider<AuthApi> authApiProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.analyticsProvider = analyticsProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
        this.configInteractorProvider = configInteractorProvider;
        this.authApiProvider = authApiProvider;
    }

    @Override
    public OnboardingDependencies get() {
        // Providers are resolved left to right; if one throws, the remaining ones are not asked
        // and the module is not invoked.
        return provideOnboardingDependencies(module, apiClientProvider.get(), localStorageProvider.get(), userInteractorProvider.get(), analyticsProvider.get(), onboardingRepositoryProvider.get(), configInteractorProvider.get(), authApiProvider.get());
    }

    public static DependenciesModuleProvideOnboardingDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<SubscriptionsManager> configInteractorProvider, Provider<AuthApi> authApiProvider) {
        return new DependenciesModuleProvideOnboardingDependenciesFactory(module, apiClientProvider, localStorageProvider, userInteractorProvider, analyticsProvider, onboardingRepositoryProvider, configInteractorProvider, authApiProvider);
    }

    public static OnboardingDependencies provideOnboardingDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, GetCurrentUserIdInteractor userInteractor, AnalyticsTracker analytics, OnboardingRepository onboardingRepository, SubscriptionsManager configInteractor, AuthApi authApi) {
        // The module's result must be non-null; otherwise a NullPointerException is thrown here
        // instead of returning.
        return Preconditions.checkNotNullFromProvides(instance.provideOnboardingDependencies(apiClient, localStorage, userInteractor, analytics, onboardingRepository, configInteractor, authApi));
    }
}
