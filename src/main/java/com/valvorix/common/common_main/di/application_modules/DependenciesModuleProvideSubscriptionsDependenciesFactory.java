package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import com.valvorix.features.feature_subscriptions.di.SubscriptionsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideSubscriptionsDependenciesFactory implements Factory<SubscriptionsDependencies> {
    private final DependenciesModule module;
    /**
     * Holds a SubscriptionsManager provider under the name configInteractorProvider; its value
     * becomes the configInteractor argument of the module method.
     */
    private final Provider<SubscriptionsManager> configInteractorProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Provider of the GetCurrentUserIdInteractor, whose value is passed last to the module.
     */
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;

    public DependenciesModuleProvideSubscriptionsDependenciesFactory(DependenciesModule module, Provider<SubscriptionsManager> configInteractorProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider) {
        this.module = module;
        this.configInteractorProvider = configInteractorProvider;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    @Override
    public SubscriptionsDependencies get() {
        // Left-to-right evaluation means the SubscriptionsManager is resolved first and the
        // user-id interactor last. If any provider throws, the module is never called.
        return provideSubscriptionsDependencies(module, configInteractorProvider.get(), apiClientProvider.get(), localStorageProvider.get(), analyticsProvider.get(), userInteractorProvider.get());
    }

    /**
     * Static creator with the same parameters, in the same order, as the constructor.
     */
    public static DependenciesModuleProvideSubscriptionsDependenciesFactory create(DependenciesModule module, Provider<SubscriptionsManager> configInteractorProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider) {
        return new DependenciesModuleProvideSubscriptionsDependenciesFactory(module, configInteractorProvider, apiClientProvider, localStorageProvider, analyticsProvider, userInteractorProvider);
    }

    public static SubscriptionsDependencies provideSubscriptionsDependencies(DependenciesModule instance, SubscriptionsManager configInteractor, ApiClient apiClient, LocalStorage localStorage, AnalyticsTracker analytics, GetCurrentUserIdInteractor userInteractor) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
        // null SubscriptionsDependencies leaves this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsDependencies(configInteractor, apiClient, localStorage, analytics, userInteractor));
    }
}
