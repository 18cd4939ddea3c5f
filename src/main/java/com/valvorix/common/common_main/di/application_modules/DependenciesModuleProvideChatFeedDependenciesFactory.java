/*
 * Builds a ChatFeedDependencies object on demand by pulling seven collaborators from their
 * providers and handing them to the shared DependenciesModule's provideChatFeedDependencies. The
 * constructor and create only store the module and the providers, and nothing is resolved until
 * get is called, so building the factory costs nothing. Each get resolves every provider again and
 * calls the module again, with no caching here, so any single-instance behaviour must come from
 * the providers or the module. A null result from the module is rejected rather than passed on.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic;
import com.valvorix.common.common_bl.matches.domain.MatchesRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.feature_chat_feed.di.ChatFeedDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideChatFeedDependenciesFactory implements Factory<ChatFeedDependencies> {
    private final DependenciesModule module;
    /**
     * Provider fields are held instead of resolved instances so that each dependency is fetched
     * only when get runs. The names describe roles rather than types: errorHandlerProvider yields
     * a ResultHandler and chatInteractorProvider yields a ChatsBusinessLogic.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<ChatsBusinessLogic> chatInteractorProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;

    public DependenciesModuleProvideChatFeedDependenciesFactory(DependenciesModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatsBusinessLogic> chatInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;
    }

    @Override
    public ChatFeedDependencies get() {
        // Java evaluates these arguments left to right, so analyticsProvider is asked first and
        // matchesRepositoryProvider last. If any provider throws, the later ones are not reached
        // and the module is never called.
        return provideChatFeedDependencies(module, analyticsProvider.get(), apiClientProvider.get(), localStorageProvider.get(), chatInteractorProvider.get(), userInteractorProvider.get(), errorHandlerProvider.get(), matchesRepositoryProvider.get());
    }

    public static DependenciesModuleProvideChatFeedDependenciesFactory create(DependenciesModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatsBusinessLogic> chatInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<MatchesRepository> matchesRepositoryProvider) {
        return new DependenciesModuleProvideChatFeedDependenciesFactory(module, analyticsProvider, apiClientProvider, localStorageProvider, chatInteractorProvider, userInteractorProvider, errorHandlerProvider, matchesRepositoryProvider);
    }

    public static ChatFeedDependencies provideChatFeedDependencies(DependenciesModule instance, AnalyticsTracker analytics, ApiClient apiClient, LocalStorage localStorage, ChatsBusinessLogic chatInteractor, GetCurrentUserIdInteractor userInteractor, ResultHandler errorHandler, MatchesRepository matchesRepository) {
        // checkNotNullFromProvides returns a non-null value unchanged and throws a
        // NullPointerException for null, so callers of get never see null. A null instance fails
        // earlier, when provideChatFeedDependencies is invoked on it.
        return Preconditions.checkNotNullFromProvides(instance.provideChatFeedDependencies(analytics, apiClient, localStorage, chatInteractor, userInteractor, errorHandler, matchesRepository));
    }
}
