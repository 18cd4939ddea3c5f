/*
 * Builds the shared dependencies of the common features for the graph from the module and eighteen
 * providers. get asks every provider in parameter order and then calls the module, which builds a
 * new object each time. As AppModule shows, each new object also starts its own push subscription
 * in its init block, so the number of times get runs decides how many subscriptions are active.
 * The static create and provideCommonMainDependencies let the graph build the factory or the value
 * without calling the constructor. The factory adds no logic beyond ordering the arguments and the
 * null check.
 */
package org.talnotix.mu.di;

import android.content.Context;
import com.google.gson.Gson;
import com.valvorix.common.common_bl.settings.domain.OnboardingRepository;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies;
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo;
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_api.ApiClient;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_chat.ChatClient;
import com.valvorix.core.core_database.data.DatabaseConfig;
import com.valvorix.core.core_database.data.LocalStorage;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModuleProvideCommonMainDependenciesFactory implements Factory<CommonMainDependencies> {
    /**
     * The module whose provideCommonMainDependencies does the actual work.
     */
    private final AppModule module;
    /**
     * One provider per parameter of the module method, in the same order. Field names follow the
     * Kotlin parameter names, not the types, so configInteractorProvider supplies the
     * SubscriptionsManager and userInteractorProvider the GetCurrentUserIdInteractor.
     */
    private final Provider<Context> contextProvider;
    private final Provider<UserDataLocalSource> userRepositoryProvider;
    private final Provider<SettingsLocalSource> settingsProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<LanguageManager> languageProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<DatabaseConfig> databaseConfigProvider;
    private final Provider<LocalStorage> localStorageProvider;
    private final Provider<Gson> serializerProvider;
    private final Provider<BuildInfo> appInfoProvider;
    private final Provider<CommonCoroutineDispatchers> dispatchersProvider;
    private final Provider<ChatClient> chatClientProvider;
    private final Provider<ResultHandler> errorHandlerProvider;
    private final Provider<SubscriptionsManager> configInteractorProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<GetCurrentUserIdInteractor> userInteractorProvider;
    private final Provider<OnboardingRepository> onboardingRepositoryProvider;

    /**
     * Stores the providers without calling any of them, so nothing is created until get.
     */
    public AppModuleProvideCommonMainDependenciesFactory(AppModule module, Provider<Context> contextProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ApiClient> apiClientProvider, Provider<LanguageManager> languageProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<DatabaseConfig> databaseConfigProvider, Provider<LocalStorage> localStorageProvider, Provider<Gson> serializerProvider, Provider<BuildInfo> appInfoProvider, Provider<CommonCoroutineDispatchers> dispatchersProvider, Provider<ChatClient> chatClientProvider, Provider<ResultHandler> errorHandlerProvider, Provider<SubscriptionsManager> configInteractorProvider, Provider<AuthApi> authApiProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<OnboardingRepository> onboardingRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.apiClientProvider = apiClientProvider;
        this.languageProvider = languageProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.databaseConfigProvider = databaseConfigProvider;
        this.localStorageProvider = localStorageProvider;
        this.serializerProvider = serializerProvider;
        this.appInfoProvider = appInfoProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.chatClientProvider = chatClientProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.configInteractorProvider = configInteractorProvider;
        this.authApiProvider = authApiProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    }

    /**
     * Called by the graph whenever it needs the value; nothing here caches the result.
     */
    @Override
    public CommonMainDependencies get() {
        // All eighteen providers are asked before the module runs, so a provider that throws stops
        // the build before the new object and its push subscription exist.
        return provideCommonMainDependencies(module, contextProvider.get(), userRepositoryProvider.get(), settingsProvider.get(), apiClientProvider.get(), languageProvider.get(), resourceManagerProvider.get(), analyticsProvider.get(), databaseConfigProvider.get(), localStorageProvider.get(), serializerProvider.get(), appInfoProvider.get(), dispatchersProvider.get(), chatClientProvider.get(), errorHandlerProvider.get(), configInteractorProvider.get(), authApiProvider.get(), userInteractorProvider.get(), onboardingRepositoryProvider.get());
    }

    /**
     * A static alternative to the constructor, taking the same nineteen arguments in the same
     * order.
     */
    public static AppModuleProvideCommonMainDependenciesFactory create(AppModule module, Provider<Context> contextProvider, Provider<UserDataLocalSource> userRepositoryProvider, Provider<SettingsLocalSource> settingsProvider, Provider<ApiClient> apiClientProvider, Provider<LanguageManager> languageProvider, Provider<ResourceManager> resourceManagerProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<DatabaseConfig> databaseConfigProvider, Provider<LocalStorage> localStorageProvider, Provider<Gson> serializerProvider, Provider<BuildInfo> appInfoProvider, Provider<CommonCoroutineDispatchers> dispatchersProvider, Provider<ChatClient> chatClientProvider, Provider<ResultHandler> errorHandlerProvider, Provider<SubscriptionsManager> configInteractorProvider, Provider<AuthApi> authApiProvider, Provider<GetCurrentUserIdInteractor> userInteractorProvider, Provider<OnboardingRepository> onboardingRepositoryProvider) {
        return new AppModuleProvideCommonMainDependenciesFactory(module, contextProvider, userRepositoryProvider, settingsProvider, apiClientProvider, languageProvider, resourceManagerProvider, analyticsProvider, databaseConfigProvider, localStorageProvider, serializerProvider, appInfoProvider, dispatchersProvider, chatClientProvider, errorHandlerProvider, configInteractorProvider, authApiProvider, userInteractorProvider, onboardingRepositoryProvider);
    }

    /**
     * Lets the graph build the object from values already in hand; each call makes a new object
     * with its own ads and settings components and its own push subscription.
     */
    public static CommonMainDependencies provideCommonMainDependencies(AppModule instance, Context context, UserDataLocalSource userRepository, SettingsLocalSource settings, ApiClient apiClient, LanguageManager language, ResourceManager resourceManager, AnalyticsTracker analytics, DatabaseConfig databaseConfig, LocalStorage localStorage, Gson serializer, BuildInfo appInfo, CommonCoroutineDispatchers dispatchers, ChatClient chatClient, ResultHandler errorHandler, SubscriptionsManager configInteractor, AuthApi authApi, GetCurrentUserIdInteractor userInteractor, OnboardingRepository onboardingRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null; the
        // module's Kotlin return type is non-null, so here the value always passes through
        // unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideCommonMainDependencies(context, userRepository, settings, apiClient, language, resourceManager, analytics, databaseConfig, localStorage, serializer, appInfo, dispatchers, chatClient, errorHandler, configInteractor, authApi, userInteractor, onboardingRepository));
    }
}
