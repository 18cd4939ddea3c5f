/*
 * Builds every object the main screens and the push service are injected with, one method per
 * type, each called by its factory in this package with what that factory obtained. The link
 * handling forms a chain: darkMode, adsControl and the three parsers feed mainDependencies, whose
 * result feeds subscriptionsHolder, which feeds navigationDispatcher, so a change to one method's
 * return type reaches the factories after it. The module keeps no state; each call builds new
 * objects, except the methods that return an argument or fetch an object from DiProvider.
 */
package com.valvorix.common.common_main.di.common_main_module

import android.content.Context
import com.valvorix.common.common_bl.settings.domain.SettingsInteractor as AppSettingsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsProvider
import com.valvorix.common.common_main.domain.interactor.CommonInteractor
import com.valvorix.common.common_main.domain.interactor.MainInteractor
import com.valvorix.common.common_main.domain.interactor.PushInteractor
import com.valvorix.common.common_main.domain.interactor.SettingsInteractor
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.domain.models.MainDependencies
import com.valvorix.common.common_main.domain.models.SubscriptionsHolder
import com.valvorix.common.common_main.navigation.NavigationDispatcher
import com.valvorix.common.common_main.navigation.deep_link.parser.DeepLinkParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser
import com.valvorix.common.common_main.navigation.deep_link.parser.international.InternationalDeepLinkParser
import com.valvorix.common.common_main.presentation.ResourcePresenter
import com.valvorix.common.common_main.presentation.control.AppTypeControl
import com.valvorix.common.common_main.presentation.feedback.Feedback
import com.valvorix.common.common_main.presentation.screen.Screen
import com.valvorix.common.common_main.presentation.update.UpdateManager
import com.valvorix.common.common_main.push.PushProvider
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeHolder
import com.valvorix.common.common_utils.di.DiProvider
import com.valvorix.common.common_utils.language.LanguageManager
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_impl.di.CommonAnalyticsComponent
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.domain.AdsProvider
import com.valvorix.core.core_ads.presentation.control.AdsControl
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponent
import com.valvorix.core.core_settings.di.SettingsComponent

/**
 * Builds what the main Activity, the main fragments and the push service are injected with.
 */
internal class CommonMainModule {
    fun analyticsInteractor(analytics: CommonAnalyticsComponent) = AnalyticsInteractor(analytics)

    fun commonInteractor(settings: SettingsComponent, resultHandler: ResultHandler) = CommonInteractor(settings, resultHandler)

    fun settingsInteractor(settings: SettingsComponent, resultHandler: ResultHandler) = SettingsInteractor(settings, resultHandler)

    /**
     * The common_bl SettingsInteractor is imported under the AppSettingsInteractor alias because
     * the interactor package has its own SettingsInteractor, which settingsInteractor builds.
     */
    fun mainInteractor(settingsInteractor: AppSettingsInteractor) = MainInteractor(settingsInteractor)

    @Suppress("UNUSED_PARAMETER")
    fun pushInteractor(
        pushProvider: PushProvider,
        remoteSettings: RemoteSettingsComponent,
        diProvider: DiProvider,
        settings: SettingsComponent,
        dispatchers: CommonCoroutineDispatchers,
        languageManager: LanguageManager,
        subscriptions: SubscriptionsProvider,
    ) = PushInteractor(pushProvider)

    fun screen(ads: AdsProvider) = Screen(ads)

    /**
     * Both screensCounter and eventMediator fetch their objects from DiProvider instead of
     * building them, so whether repeated calls share one instance is up to DiProvider.
     */
    fun screensCounter(diProvider: DiProvider) = diProvider.getScreensCounter()

    /**
     * Returns the DiProvider itself, typed as UtilsComponentApi; no wrapper is made.
     */
    fun utils(diProvider: DiProvider): com.valvorix.common.common_utils.di.UtilsComponentApi = diProvider

    /**
     * adsConfig and adsInteractor both return the AdsComponent they receive, each under a
     * different type, so both bindings reach one object.
     */
    fun adsConfig(ads: AdsComponent): com.valvorix.common.common_bl.ads.domain.AdsConfig = ads

    fun adsInteractor(ads: AdsComponent): AdsProvider = ads

    fun eventMediator(diProvider: DiProvider) = diProvider.getEventMediator()

    /**
     * Builds a new DarkModeHolder on every call.
     */
    fun darkMode(): DarkModeDetector = DarkModeHolder()

    /**
     * Builds a fresh AdsComponent with no arguments, a different instance from the AdsComponent
     * that adsConfig and adsInteractor are given.
     */
    fun adsControl(): AdsControl = AdsComponent()

    /**
     * The parser receives the app type read when it is built, not the holder itself.
     */
    fun deepLinkIntTagParser(appTypeHolder: AppTypeHolder) = DeepLinkIntTagParser(appTypeHolder.getAppType())

    fun deepLinkParser() = DeepLinkParser()

    fun internationalDeepLinkParser() = InternationalDeepLinkParser()

    /**
     * Bundles its five arguments unchanged; SubscriptionsHolder reads the three parsers from the
     * bundle to build its link resolver.
     */
    fun mainDependencies(
        darkMode: DarkModeDetector,
        adsControl: AdsControl,
        deepLinkIntTagParser: DeepLinkIntTagParser,
        deepLinkParser: DeepLinkParser,
        internationalDeepLinkParser: InternationalDeepLinkParser,
    ) = MainDependencies(darkMode, adsControl, deepLinkIntTagParser, deepLinkParser, internationalDeepLinkParser)

    fun subscriptionsHolder(dependencies: MainDependencies, appTypeHolder: AppTypeHolder) =
        SubscriptionsHolder(dependencies, appTypeHolder)

    /**
     * The Context is passed on so that NavigationDispatcher can read the app's package name from
     * it.
     */
    fun navigationDispatcher(
        navigator: AppNavigator,
        context: Context,
        subscriptionsHolder: SubscriptionsHolder,
        appTypeHolder: AppTypeHolder,
    ) = NavigationDispatcher(navigator, context, subscriptionsHolder, appTypeHolder)

    fun feedback() = Feedback()

    fun appTypeControl(appTypeHolder: AppTypeHolder) = AppTypeControl(appTypeHolder)

    fun resourcePresenter(resourceManager: ResourceManager) = ResourcePresenter(resourceManager)

    fun updateManager() = UpdateManager()
}
