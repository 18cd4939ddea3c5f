/*
 * Builds the analytics tracker from an API client, an Android context and the settings source,
 * each pulled from its own provider and passed to DependenciesModule.provideAnalytics. The factory
 * only stores the providers at construction and resolves them in get(). The static
 * provideAnalytics makes the module call and the null check, and can be used directly when the
 * three values are already at hand.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.core.analytics.core_analytics_impl.AnalyticsTrackerImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideAnalyticsFactory implements Factory<AnalyticsTrackerImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsLocalSource> settingsProvider;

    public DependenciesModuleProvideAnalyticsFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<Context> contextProvider, Provider<SettingsLocalSource> settingsProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public AnalyticsTrackerImpl get() {
        // Every call resolves all three providers again, left to right: API client, then context,
        // then settings. Whether the tracker shares these objects with other consumers depends
        // only on how those providers are scoped.
        return provideAnalytics(module, apiClientProvider.get(), contextProvider.get(), settingsProvider.get());
    }

    public static DependenciesModuleProvideAnalyticsFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<Context> contextProvider, Provider<SettingsLocalSource> settingsProvider) {
        return new DependenciesModuleProvideAnalyticsFactory(module, apiClientProvider, contextProvider, settingsProvider);
    }

    public static AnalyticsTrackerImpl provideAnalytics(DependenciesModule instance, ApiClient apiClient, Context context, SettingsLocalSource settings) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException here, so a null tracker never reaches the place that injects it.
        return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(apiClient, context, settings));
    }
}
