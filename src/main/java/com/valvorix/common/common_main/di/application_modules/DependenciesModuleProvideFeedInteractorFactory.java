/*
 * Supplies a FeedInteractorImpl built by DependenciesModule.provideFeedInteractor from an
 * ApiClient, a SettingsLocalSource and an AnalyticsTracker. The providers stay unresolved until
 * get(), which resolves them in order and calls the module on every invocation.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.FeedInteractorImpl;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the concrete FeedInteractorImpl, whereas the feed-main factory in this package consumes
 * a Provider of the FeedInteractor interface.
 */
public final class DependenciesModuleProvideFeedInteractorFactory implements Factory<FeedInteractorImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    public DependenciesModuleProvideFeedInteractorFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each invocation makes a fresh module call. If a provider throws, the providers after it are
     * not asked and nothing is built.
     */
    @Override
    public FeedInteractorImpl get() {
        return provideFeedInteractor(module, apiClientProvider.get(), settingsProvider.get(), analyticsProvider.get());
    }

    public static DependenciesModuleProvideFeedInteractorFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<AnalyticsTracker> analyticsProvider) {
        return new DependenciesModuleProvideFeedInteractorFactory(module, apiClientProvider, settingsProvider, analyticsProvider);
    }

    public static FeedInteractorImpl provideFeedInteractor(DependenciesModule instance, ApiClient apiClient, SettingsLocalSource settings, AnalyticsTracker analytics) {
        // Throws NullPointerException on a null module result, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideFeedInteractor(apiClient, settings, analytics));
    }
}
