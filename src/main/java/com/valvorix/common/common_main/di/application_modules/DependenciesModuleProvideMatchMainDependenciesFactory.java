/*
 * Supplies MatchMainDependencies by resolving five collaborators (MatchesRepository, ApiClient,
 * LocalStorage, GetCurrentUserIdInteractor and ChatsBusinessLogic) and handing them to
 * DependenciesModule.provideMatchMainDependencies. Provider handles are captured at construction
 * and only dereferenced inside get(), so a dependency is not touched until the bundle is actually
 * requested. The static provideMatchMainDependencies lets the same module call be made with
 * already-resolved values, and create() is a plain alias for the constructor. No instance is
 * retained between calls.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.features.match.feature_match_main.di.MatchMainDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideMatchMainDependenciesFactory implements Factory<MatchMainDependencies> {
    private final DependenciesModule module;
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    /**
     * Holds the ChatsBusinessLogic source under the name chatInteractorProvider; it is resolved
     * last and reaches the module as its final argument.
     */
    private final Provider<ChatsBusinessLogic> chatInteractorProvider;

    public DependenciesModuleProvideMatchMainDependenciesFactory(DependenciesModule module, Provider<MatchesRepository> matchesRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ChatsBusinessLogic> chatInteractorProvider) {
        this.module = module;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.chatInteractorProvider = chatInteractorProvider;
    }

    @Override
    public MatchMainDependencies get() {
        // Each provider is asked once per get(), in the order the module method declares its
        // parameters. A provider that throws aborts the call before the module is reached.
        return provideMatchMainDependencies(module, matchesRepositoryProvider.get(), apiClientProvider.get(), localStorageProvider.get(), userInteractorProvider.get(), chatInteractorProvider.get());
    }

    public static DependenciesModuleProvideMatchMainDependenciesFactory create(DependenciesModule module, Provider<MatchesRepository> matchesRepositoryProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ChatsBusinessLogic> chatInteractorProvider) {
        return new DependenciesModuleProvideMatchMainDependenciesFactory(module, matchesRepositoryProvider, apiClientProvider, localStorageProvider, userInteractorProvider, chatInteractorProvider);
    }

    public static MatchMainDependencies provideMatchMainDependencies(DependenciesModule instance, MatchesRepository matchesRepository, ApiClient apiClient, LocalStorage localStorage, GetCurrentUserIdInteractor userInteractor, ChatsBusinessLogic chatInteractor) {
        // Rejects a null bundle from the module with a NullPointerException instead of letting it
        // reach feature code.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchMainDependencies(matchesRepository, apiClient, localStorage, userInteractor, chatInteractor));
    }
}
