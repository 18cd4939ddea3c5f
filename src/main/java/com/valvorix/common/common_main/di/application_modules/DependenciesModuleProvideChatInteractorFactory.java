/*
 * Produces a ChatsBusinessLogicImpl from an ApiClient and a UserDataLocalSource by delegating to
 * DependenciesModule.provideChatInteractor, resolving both providers afresh on each get. The
 * factory holds no state besides the module and the two providers, and a null from the module
 * becomes a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.chats.data.ChatsBusinessLogicImpl;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideChatInteractorFactory implements Factory<ChatsBusinessLogicImpl> {
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    /**
     * Named userRepositoryProvider but supplies a UserDataLocalSource, which is passed as the
     * module's second argument.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;

    public DependenciesModuleProvideChatInteractorFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public ChatsBusinessLogicImpl get() {
        return provideChatInteractor(module, apiClientProvider.get(), userRepositoryProvider.get());
    }

    public static DependenciesModuleProvideChatInteractorFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<UserDataLocalSource> userRepositoryProvider) {
        return new DependenciesModuleProvideChatInteractorFactory(module, apiClientProvider, userRepositoryProvider);
    }

    /**
     * Static, so a caller holding already resolved objects can build the value without creating a
     * factory instance.
     */
    public static ChatsBusinessLogicImpl provideChatInteractor(DependenciesModule instance, ApiClient apiClient, UserDataLocalSource userRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatInteractor(apiClient, userRepository));
    }
}
