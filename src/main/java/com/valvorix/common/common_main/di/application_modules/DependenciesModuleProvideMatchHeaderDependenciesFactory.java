/*
 * Provides MatchHeaderDependencies by resolving six providers (ApiClient, LocalStorage,
 * UserDataLocalSource, MatchInteractor, ContentSubscriptionManager, TagsRepository) on each get()
 * and passing them, with a DependenciesModule, to its provideMatchHeaderDependencies. Construction
 * stores the providers without resolving them. The static provide method is the single path into
 * the module and rejects a null result. No instance is kept between calls.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.content.domain.TagsRepository;
import com.valvorix.common.common_bl.sport.domain.MatchInteractor;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideMatchHeaderDependenciesFactory implements Factory<MatchHeaderDependencies> {
    /**
     * Used only inside get() through provideMatchHeaderDependencies. A null module fails there,
     * after all six providers have been resolved.
     */
    private final DependenciesModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * Despite its name, this provider yields UserDataLocalSource, passed as userRepository.
     */
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<MatchInteractor> matchInteractorProvider;
    /**
     * Supplies ContentSubscriptionManager, which the module receives as favoritesInteractor.
     */
    private final Provider<ContentSubscriptionManager> favoritesInteractorProvider;
    private final Provider<TagsRepository> tagsRepositoryProvider;

    /**
     * Stores references only. Since each Provider type differs, swapping two arguments is a
     * compile error.
     */
    public DependenciesModuleProvideMatchHeaderDependenciesFactory(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<MatchInteractor> matchInteractorProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<TagsRepository> tagsRepositoryProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.matchInteractorProvider = matchInteractorProvider;
        this.favoritesInteractorProvider = favoritesInteractorProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
    }

    @Override
    public MatchHeaderDependencies get() {
        // Resolved left to right from the API client to the tags repository. If one provider
        // throws, the later ones are skipped and the module is not called.
        return provideMatchHeaderDependencies(module, apiClientProvider.get(), localStorageProvider.get(), userRepositoryProvider.get(), matchInteractorProvider.get(), favoritesInteractorProvider.get(), tagsRepositoryProvider.get());
    }

    public static DependenciesModuleProvideMatchHeaderDependenciesFactory create(DependenciesModule module, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<MatchInteractor> matchInteractorProvider, Provider<ContentSubscriptionManager> favoritesInteractorProvider, Provider<TagsRepository> tagsRepositoryProvider) {
        return new DependenciesModuleProvideMatchHeaderDependenciesFactory(module, apiClientProvider, localStorageProvider, userRepositoryProvider, matchInteractorProvider, favoritesInteractorProvider, tagsRepositoryProvider);
    }

    public static MatchHeaderDependencies provideMatchHeaderDependencies(DependenciesModule instance, ApiClient apiClient, LocalStorage localStorage, UserDataLocalSource userRepository, MatchInteractor matchInteractor, ContentSubscriptionManager favoritesInteractor, TagsRepository tagsRepository) {
        // A null return from the module is turned into a NullPointerException by
        // checkNotNullFromProvides rather than handed to the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideMatchHeaderDependencies(apiClient, localStorage, userRepository, matchInteractor, favoritesInteractor, tagsRepository));
    }
}
