/*
 * Assembles a ContentCoreDependencies object from an ApiClient, a CommonMainDependencies, an
 * AnalyticsTracker and a LocalStorage. The constructor and create() only store the providers.
 * get() resolves them in declaration order and passes the values to
 * DependenciesModule.provideContentCoreDependencies, whose result must be non-null. The static
 * provide method lets a caller that already holds the four values bypass the providers.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.features.content.feature_content_core.di.ContentCoreDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideContentCoreDependenciesFactory implements Factory<ContentCoreDependencies> {
    /**
     * The same module instance is used for every get() call, and it is the object whose method
     * actually builds the result.
     */
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<CommonMainDependencies> commonMainDependenciesProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<LocalStorage> localStorageProvider;

    public DependenciesModuleProvideContentCoreDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<CommonMainDependencies> commonMainDependenciesProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.commonMainDependenciesProvider = commonMainDependenciesProvider;
        this.analyticsProvider = analyticsProvider;
        this.localStorageProvider = localStorageProvider;
    }

    @Override
    public ContentCoreDependencies get() {
        return provideContentCoreDependencies(module, apiClientProvider.get(), commonMainDependenciesProvider.get(), analyticsProvider.get(), localStorageProvider.get());
    }

    /**
     * Static counterpart to the constructor that performs no checks, so a null provider is only
     * noticed when get() dereferences it.
     */
    public static DependenciesModuleProvideContentCoreDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<CommonMainDependencies> commonMainDependenciesProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<LocalStorage> localStorageProvider) {
        return new DependenciesModuleProvideContentCoreDependenciesFactory(module, apiClientProvider, commonMainDependenciesProvider, analyticsProvider, localStorageProvider);
    }

    /**
     * Parameter order must match the module method's. The four value types are all distinct, so a
     * misordered call here would fail to compile rather than pass the wrong object.
     */
    public static ContentCoreDependencies provideContentCoreDependencies(DependenciesModule instance, ApiClient apiClient, CommonMainDependencies commonMainDependencies, AnalyticsTracker analytics, LocalStorage localStorage) {
        return Preconditions.checkNotNullFromProvides(instance.provideContentCoreDependencies(apiClient, commonMainDependencies, analytics, localStorage));
    }
}
