/*
 * Produces ChatDependencies from eight inputs: the analytics tracker, the API client, local
 * storage, the chats business logic, the current-user-id interactor, a result handler and the news
 * repository. The providers are stored at construction and resolved on each get() call. The
 * resolved values then go through the static provideChatDependencies, which calls
 * DependenciesModule.provideChatDependencies and rejects a null result. No state is shared between
 * calls apart from the stored providers.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.chats.domen.ChatsBusinessLogic;
import com.valvorix.common.common_bl.content.domain.NewsRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.feature_chat.di.ChatDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DependenciesModuleProvideChatDependenciesFactory implements Factory<ChatDependencies> {
    private final DependenciesModule module;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LocalStorage> localStorageProvider;
    /**
     * Supplies the ChatsBusinessLogic binding. It is named chatInteractor here and in the module
     * call.
     */
    private final Provider<ChatsBusinessLogic> chatInteractorProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    /**
     * Supplies the ResultHandler binding. It is named errorHandler from here through to the module
     * method.
     */
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<NewsRepository> newsRepositoryProvider;

    public DependenciesModuleProvideChatDependenciesFactory(DependenciesModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatsBusinessLogic> chatInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<NewsRepository> newsRepositoryProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.apiClientProvider = apiClientProvider;
        this.localStorageProvider = localStorageProvider;
        this.chatInteractorProvider = chatInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.newsRepositoryProvider = newsRepositoryProvider;
    }

    @Override
    public ChatDependencies get() {
        // The seven providers are resolved left to right on every call, from analytics to the news
        // repository. If any of them throws, the module method is not reached.
        return provideChatDependencies(module, analyticsProvider.get(), apiClientProvider.get(), localStorageProvider.get(), chatInteractorProvider.get(), userInteractorProvider.get(), errorHandlerProvider.get(), newsRepositoryProvider.get());
    }

    public static DependenciesModuleProvideChatDependenciesFactory create(DependenciesModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<ApiClient> apiClientProvider, Provider<LocalStorage> localStorageProvider, Provider<ChatsBusinessLogic> chatInteractorProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<ResultHandler> errorHandlerProvider, Provider<NewsRepository> newsRepositoryProvider) {
        return new DependenciesModuleProvideChatDependenciesFactory(module, analyticsProvider, apiClientProvider, localStorageProvider, chatInteractorProvider, userInteractorProvider, errorHandlerProvider, newsRepositoryProvider);
    }

    public static ChatDependencies provideChatDependencies(DependenciesModule instance, AnalyticsTracker analytics, ApiClient apiClient, LocalStorage localStorage, ChatsBusinessLogic chatInteractor, GetCurrentUserIdInteractor userInteractor, ResultHandler errorHandler, NewsRepository newsRepository) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
        // successful get() therefore always yields a non-null ChatDependencies.
        return Preconditions.checkNotNullFromProvides(instance.provideChatDependencies(analytics, apiClient, localStorage, chatInteractor, userInteractor, errorHandler, newsRepository));
    }
}
