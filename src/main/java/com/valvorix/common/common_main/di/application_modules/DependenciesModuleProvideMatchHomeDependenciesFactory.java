/*
 * Yields MatchHomeDependencies by resolving seven providers (ApiClient, LocalStorage,
 * UserDataLocalSource, MatchInteractor, SettingsLocalSource, TagsRepository, ResultHandler) and
 * giving them, with a DependenciesModule, to its provideMatchHomeDependencies. Providers are
 * stored at construction and resolved only in get(), afresh on every call. Every result passes
 * through the static provide method, which rejects null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A Dagger Factory, and so a javax.inject Provider of MatchHomeDependencies, whose only state is
 * its final fields.
 */
public final class DependenciesModuleProvideMatchHomeDependenciesFactory implements Factory<MatchHomeDependencies> {
    /**
     * Not null-checked at construction. A null module surfaces as a NullPointerException only
     * after all seven providers have been resolved in get().
     */
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * Despite its name, this provider yields UserDataLocalSource, passed as userRepository.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<MatchInteractor> matchInteractorProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<TagsRepository> tagsRepositoryProvider;
    /**
     * Typed ResultHandler, and forwarded to the module as errorHandler.
     */
    private final Provider<ResultHandler> errorHandlerProvider;

    /**
     * No provider is called here. The seven distinct Provider types make a misordered argument
     * fail to compile.
     */
    public DependenciesModuleProvideMatchHomeDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<MatchInteractor> matchInteractorProvider, Provider<SettingsLocalSource> settingsProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<ResultHandler> errorHandlerProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.matchInteractorProvider = matchInteractorProvider;
        this.settingsProvider = settingsProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public MatchHomeDependencies get() {
        // Java evaluates these arguments left to right, so the API client is resolved first and
        // the result handler last. A throwing provider stops the remaining resolutions and the
        // module call.
        return provideMatchHomeDependencies(module, apiClientProvider.get(), localStorageProvider.get(), userRepositoryProvider.get(), matchInteractorProvider.get(), settingsProvider.get(), tagsRepositoryProvider.get(), errorHandlerProvider.get());
    }

    public static DependenciesModuleProvideMatchHomeDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<MatchInteractor> matchInteractorProvider, Provider<SettingsLocalSource> settingsProvider, Provider<TagsRepository> tagsRepositoryProvider, Provider<ResultHandler> errorHandlerProvider) {
        return new DependenciesModuleProvideMatchHomeDependenciesFactory(module, apiClientProvider, localStorageProvider, userRepositoryProvider, matchInteractorProvider, settingsProvider, tagsRepositoryProvider, errorHandlerProvider);
    }

    public static MatchHomeDependencies provideMatchHomeDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, UserDataLocalSource userRepository, MatchInteractor matchInteractor, SettingsLocalSource settings, TagsRepository tagsRepository, ResultHandler errorHandler) {
        // Delegates to the module unchanged. checkNotNullFromProvides throws NullPointerException
        // on a null result, so get() never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchHomeDependencies(apiClient, localStorage, userRepository, matchInteractor, settings, tagsRepository, errorHandler));
    }
}
