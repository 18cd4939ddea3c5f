/*
 * Supplies a ModerationInteractorImpl by passing a UserDataLocalSource and an ApiClient to
 * DependenciesModule.provideModerationInteractor. get() resolves both providers at call time and
 * forwards to the static provideModerationInteractor; create() is a thin wrapper over the
 * constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.data.ModerationInteractorImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideModerationInteractorFactory implements Factory<ModerationInteractorImpl> {
    private final DependenciesModule module;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;

    public DependenciesModuleProvideModerationInteractorFactory(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public ModerationInteractorImpl get() {
        // The user source is resolved before the ApiClient, matching the module method's parameter
        // order. A fresh lookup of both happens on every call, and the module is invoked each
        // time.
        return provideModerationInteractor(module, userRepositoryProvider.get(), apiClientProvider.get());
    }

    public static DependenciesModuleProvideModerationInteractorFactory create(DependenciesModule module, Provider<UserDataLocalSource> userRepositoryProvider, Provider<ApiClient> apiClientProvider) {
        return new DependenciesModuleProvideModerationInteractorFactory(module, userRepositoryProvider, apiClientProvider);
    }

    public static ModerationInteractorImpl provideModerationInteractor(DependenciesModule instance, UserDataLocalSource userRepository, ApiClient apiClient) {
        // A null from the module becomes a NullPointerException, so get() never hands back null.
        return Preconditions.checkNotNullFromProvides(instance.provideModerationInteractor(userRepository, apiClient));
    }
}
