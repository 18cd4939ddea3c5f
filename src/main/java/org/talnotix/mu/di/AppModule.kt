/*
 * Supplies the app's objects to the Dagger graph: resource ids, a user agent, a Gson, build info,
 * the shared dependencies of the common features, the notifications manager and the AppServices
 * bundle. The common dependencies object routes most of its getters to a few instances taken from
 * the arguments: one ads component, one settings component, the api client and the auth api.
 * Building it also starts, in a scope of its own on the io dispatcher, a subscription that turns
 * on every kind of push when the onboarding asks for it. Every binding here is built from its
 * arguments alone; the module keeps no state.
 */
package org.talnotix.mu.di

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.settings.domain.OnboardingRepository
import com.valvorix.common.common_main.di.application_modules.appNavigator
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeHolder
import com.valvorix.common.common_utils.language.LanguageHelper
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_impl.di.CommonAnalyticsComponent
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_auth.di.AuthApi
import com.valvorix.core.core_chat.ChatClient
import com.valvorix.core.core_database.data.DatabaseConfig
import com.valvorix.core.core_database.data.LocalStorage
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponent
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.talnotix.mu.AppServices
import org.talnotix.mu.NotificationsManager
import org.talnotix.mu.R

/**
 * Dagger calls these methods through its factories, which add a null check but no other logic.
 */
class AppModule {

    /**
     * The string resource that holds the server's address.
     */
    fun provideApiUrl() = R.string.api_url

    /**
     * The package name plus the OS release: package x.y on Android 14 gives "x.y (Android 14)".
     */
    fun provideUserAgent(context: Context) = "${context.packageName} (Android ${Build.VERSION.RELEASE})"

    /**
     * The string resource that holds the app's version.
     */
    fun provideAppVersion() = R.string.app_version

    /**
     * Hands over the BuildInfo object itself, not a new instance.
     */
    fun provideAppInfo() = BuildInfo

    /**
     * Creates a default-configured Gson on each call.
     */
    fun provideSerializer() = Gson()

    /**
     * Each call builds a new object with its own ads component, its own settings component and its
     * own push subscription, so how often the graph calls this decides how many of each exist.
     */
    fun provideCommonMainDependencies(
        context: Context,
        userRepository: UserDataLocalSource,
        settings: SettingsLocalSource,
        apiClient: ApiClient,
        language: LanguageManager,
        resourceManager: ResourceManager,
        analytics: AnalyticsTracker,
        databaseConfig: DatabaseConfig,
        localStorage: LocalStorage,
        serializer: Gson,
        appInfo: BuildInfo,
        dispatchers: CommonCoroutineDispatchers,
        chatClient: ChatClient,
        errorHandler: ResultHandler,
        configInteractor: SubscriptionsManager,
        authApi: AuthApi,
        userInteractor: GetCurrentUserIdInteractor,
        onboardingRepository: OnboardingRepository,
    ): CommonMainDependencies = object : CommonMainDependencies {
        // One ads component serves every ads getter below, so the banner, interstitial, config and
        // interactor getters share its state.
        private val ads = AdsComponent()
        // Wraps the settings source once; getSettingsComponent, getSettings and
        // getSettingsInteractor all return this same instance.
        private val settingsComponent = SettingsComponent(settings)

        init {
            // The onboarding's push page asks for every kind of push; subscribed at once, as events are not replayed.
            CoroutineScope(dispatchers.io()).launch(start = CoroutineStart.UNDISPATCHED) {
                // Because it starts undispatched, the collection begins on the calling thread
                // before init ends; each later event runs enableAllPush on the io dispatcher, for
                // as long as the mediator's flow lasts.
                getEventMediator().subscribe("subscribe_to_all_push_notifications").collect { onboardingRepository.enableAllPush() }
            }
        }

        override fun getCoroutineDispatchers() = dispatchers
        // Remote settings and analytics components are made anew on each call, unlike the ads and
        // settings ones.
        override fun getRemoteSettings() = RemoteSettingsComponent()
        override fun getAnalyticsComponent() = CommonAnalyticsComponent(analytics)
        override fun getSettingsComponent() = settingsComponent
        // Asks the api client for the network dependencies on each call; the interceptor provider
        // below comes from the same source.
        override fun getNetworkDependencies() = apiClient.network()
        override fun getAdsControl() = ads
        override fun getBannerControl() = ads
        override fun getInterstitialControl() = ads
        override fun getSettings() = settingsComponent
        // The auth provider and the auth interactor both come from the same AuthApi.
        override fun getAuth() = authApi.getAuthProvider()
        override fun getAdsConfig() = ads
        override fun getAdsSettings() = ads
        // A new Facebook interactor on each call.
        override fun getFacebookInteractor() = FacebookInteractor()
        override fun getRouter() = apiClient.router()
        override fun getAds() = ads
        override fun getResultHandler() = errorHandler
        override fun getSubscriptions() = configInteractor
        // Navigation is built from the api client again on every call.
        override fun getNavigation() = appNavigator(apiClient)
        override fun getResourceManager() = resourceManager
        override fun getLanguageProvider() = language
        // The api client itself serves as the DI provider.
        override fun getDiProvider() = apiClient
        override fun getEventMediator() = apiClient.getEventMediator()
        override fun getNetworkInterceptor() = apiClient.network().networkInterceptorProvider()
        override fun getContext() = context
        override fun getAdsDi() = ads
        override fun getAppTypeHolder() = apiClient.appTypeHolder()
        // The user data source doubles as the auth notification.
        override fun getAuthNotification() = userRepository
        override fun getLanguageManager() = language
        // The one SubscriptionsManager answers this getter and the three subscription getters
        // below, as well as getSubscriptions.
        override fun getSubscriptionsDataRepositoryProvider() = configInteractor
        // A new dark mode holder on each call, so holders from two calls share no state of their
        // own.
        override fun getDarkModeHolder() = DarkModeHolder()
        override fun getNavigatorHolder() = apiClient.navigatorHolder()
        override fun getAdsInterstitialControl() = ads
        override fun getAdsBannerControl() = ads
        override fun getAdsInteractor() = ads
        override fun getAuthInteractor() = authApi.getAuthInteractor()
        // The LanguageHelper object itself, the same one App uses to apply the saved language.
        override fun getLanguageHolder() = LanguageHelper
        override fun getSettingsInteractor() = settingsComponent
        override fun getSubscriptionsInteractor() = configInteractor
        override fun getSubscriptionsRepository() = configInteractor
    }

    /**
     * Each call builds a new NotificationsManager, a class with no members.
     */
    fun provideNotificationsManager(
        context: Context,
        apiClient: ApiClient,
        userInteractor: GetCurrentUserIdInteractor,
        settings: SettingsLocalSource,
    ) = NotificationsManager()

    /**
     * Bundles its arguments into AppServices in the constructor's order; App reads the settings
     * from it to apply the language at start.
     */
    fun provideAppServices(
        settings: SettingsLocalSource,
        apiClient: ApiClient,
        userRepository: UserDataLocalSource,
        resourceManager: ResourceManager,
        dispatchers: CommonCoroutineDispatchers,
        configRepository: RemoteConfigSource,
        notificationsManager: NotificationsManager,
    ) = AppServices(settings, apiClient, userRepository, resourceManager, dispatchers, configRepository, notificationsManager)
}
