/*
 * Assembles PostEditorDependencies from six inputs (ApiClient, SettingsLocalSource, LocalStorage,
 * AnalyticsTracker, GetCurrentUserIdInteractor and UserDataLocalSource) through
 * DependenciesModule.providePostEditorDependencies. The two user-related inputs are distinct and
 * resolved separately. Providers captured in the constructor are dereferenced only inside get(),
 * which passes the resolved values to the static providePostEditorDependencies. That method is
 * also the single place where the module call and its null check happen.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.feature_post_editor.di.PostEditorDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvidePostEditorDependenciesFactory implements Factory<PostEditorDependencies> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    /**
     * Resolves the GetCurrentUserIdInteractor, which is passed to the module separately from the
     * UserDataLocalSource held next.
     */
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;

    public DependenciesModuleProvidePostEditorDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.localStorageProvider = localStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public PostEditorDependencies get() {
        // All six providers are asked on every call, left to right in the module's parameter
        // order. A throwing provider stops the rest and skips the module call.
        return providePostEditorDependencies(module, apiClientProvider.get(), settingsProvider.get(), localStorageProvider.get(), analyticsProvider.get(), userInteractorProvider.get(), userRepositoryProvider.get());
    }

    /**
     * create() takes exactly the constructor's arguments and adds no checks of its own.
     */
    public static DependenciesModuleProvidePostEditorDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<SettingsLocalSource> settingsProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        return new DependenciesModuleProvidePostEditorDependenciesFactory(module, apiClientProvider, settingsProvider, localStorageProvider, analyticsProvider, userInteractorProvider, userRepositoryProvider);
    }

    public static PostEditorDependencies providePostEditorDependencies(DependenciesModule instance, ApiClient apiClient, SettingsLocalSource settings, LocalStorage localStorage, AnalyticsTracker analytics, GetCurrentUserIdInteractor userInteractor, UserDataLocalSource userRepository) {
        // Throws NullPointerException if the module returns null, so feature code that receives
        // this bundle can rely on it being non-null.
        return Preconditions.checkNotNullFromProvides(instance.providePostEditorDependencies(apiClient, settings, localStorage, analytics, userInteractor, userRepository));
    }
}
