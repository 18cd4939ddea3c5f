/*
 * Assembles the AuthDependencies object from nine inputs: the settings and user-data local
 * sources, the API client, the analytics tracker, the auth manager, the current-user-id
 * interactor, local storage and an Android context. One provider is kept per input, and all nine
 * are resolved together in get(). The values then go through the static provideAuthDependencies,
 * which forwards them to DependenciesModule and rejects a null result. Construction never touches
 * the providers, so the module and its inputs only need to be usable once get() is called.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.data.AuthManager;
import com.valvorix.core.core_auth.di.AuthDependencies;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideAuthDependenciesFactory implements Factory<AuthDependencies> {
    private final DependenciesModule module;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<Context> contextProvider;

    /**
     * The constructor only stores references. Each provider is dereferenced in get() without a
     * check, so a null provider fails there, not here.
     */
    public DependenciesModuleProvideAuthDependenciesFactory(DependenciesModule module, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AuthManager> authManagerProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<LocalStorage> localStorageProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.analyticsProvider = analyticsProvider;
        this.authManagerProvider = authManagerProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.localStorageProvider = localStorageProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthDependencies get() {
        // All nine providers are resolved on every call, in argument order, before the module
        // method runs. If any of them throws, the module is never called and no AuthDependencies
        // is produced.
        return provideAuthDependencies(module, settingsProvider.get(), userRepositoryProvider.get(), apiClientProvider.get(), analyticsProvider.get(), authManagerProvider.get(), userInteractorProvider.get(), localStorageProvider.get(), contextProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same nine providers in the same order. Any
     * change to the parameter list has to be made here, in the constructor and in get() together.
     */
    public static DependenciesModuleProvideAuthDependenciesFactory create(DependenciesModule module, Provider<SettingsLocalSource> settingsProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AuthManager> authManagerProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<LocalStorage> localStorageProvider, Provider<Context> contextProvider) {
        return new DependenciesModuleProvideAuthDependenciesFactory(module, settingsProvider, userRepositoryProvider, apiClientProvider, analyticsProvider, authManagerProvider, userInteractorProvider, localStorageProvider, contextProvider);
    }

    public static AuthDependencies provideAuthDependencies(DependenciesModule instance, SettingsLocalSource settings, UserDataLocalSource userRepository, ApiClient apiClient, AnalyticsTracker analytics, AuthManager authManager, GetCurrentUserIdInteractor userInteractor, LocalStorage localStorage, Context context) {
        // The module receives the resolved values unchanged. checkNotNullFromProvides throws a
        // NullPointerException if the module returns null, so get() never hands back a null
        // AuthDependencies.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthDependencies(settings, userRepository, apiClient, analytics, authManager, userInteractor, localStorage, context));
    }
}
