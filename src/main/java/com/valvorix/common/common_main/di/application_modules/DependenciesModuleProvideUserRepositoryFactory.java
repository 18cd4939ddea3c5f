/*
 * Creates the UserDataLocalSourceImpl used in the graph from four inputs: a SettingsLocalSource, a
 * BuildInfo, an Android Context and an ApiClient, each pulled from its own provider. get()
 * forwards them through the static provideUserRepository to
 * DependenciesModule.provideUserRepository, which does the construction. The result is typed as
 * the implementation class UserDataLocalSourceImpl, while the other factories in this document
 * consume the UserDataLocalSource interface.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSourceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideUserRepositoryFactory implements Factory<UserDataLocalSourceImpl> {
    private final DependenciesModule module;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<BuildInfo> appInfoProvider;
    /**
     * Source of the Context handed to the module. It is read on every get(), so this provider
     * decides which Context instance the module receives.
     */
    private final Provider<Context> contextProvider;
    private final Provider<ApiClient> apiClientProvider;

    public DependenciesModuleProvideUserRepositoryFactory(DependenciesModule module, Provider<SettingsLocalSource> settingsProvider, Provider<BuildInfo> appInfoProvider, Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.appInfoProvider = appInfoProvider;
        this.contextProvider = contextProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public UserDataLocalSourceImpl get() {
        return provideUserRepository(module, settingsProvider.get(), appInfoProvider.get(), contextProvider.get(), apiClientProvider.get());
    }

    public static DependenciesModuleProvideUserRepositoryFactory create(DependenciesModule module, Provider<SettingsLocalSource> settingsProvider, Provider<BuildInfo> appInfoProvider, Provider<Context> contextProvider, Provider<ApiClient> apiClientProvider) {
        return new DependenciesModuleProvideUserRepositoryFactory(module, settingsProvider, appInfoProvider, contextProvider, apiClientProvider);
    }

    public static UserDataLocalSourceImpl provideUserRepository(DependenciesModule instance, SettingsLocalSource settings, BuildInfo appInfo, Context context, ApiClient apiClient) {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(settings, appInfo, context, apiClient));
    }
}
