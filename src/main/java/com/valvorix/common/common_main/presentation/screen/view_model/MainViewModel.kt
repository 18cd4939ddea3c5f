package com.valvorix.common.common_main.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.AdsConfig
import com.valvorix.common.common_bl.ads.domain.AdsConfigInteractor
import com.valvorix.common.common_bl.ads.domain.AdsInteractor
import com.valvorix.common.common_bl.ads.domain.AdsSettingsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsRepository
import com.valvorix.common.common_main.domain.interactor.CommonInteractor
import com.valvorix.common.common_main.domain.interactor.MainInteractor
import com.valvorix.common.common_main.domain.interactor.PushInteractor
import com.valvorix.common.common_main.domain.interactor.SettingsInteractor
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_main.push.PushProvider
import com.valvorix.common.common_utils.auth.notification.AuthNotificationManager
import com.valvorix.common.common_utils.di.UtilsComponentApi
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsProvider
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.interceptor.NetworkInterceptor

/**
 * The main Activity's view model: what the app-wide work at the start of the main screen needs.
 */
class MainViewModel(
    val pushInteractor: PushInteractor,
    val networkInterceptor: NetworkInterceptor,
    val screensCounter: ScreensCounter,
    val utils: UtilsComponentApi,
    val adsConfig: AdsConfig,
    val analyticsInteractor: AnalyticsInteractor,
    val pushProvider: PushProvider,
    val navigator: AppNavigator,
    val eventMediator: EventMediator,
    val commonInteractor: CommonInteractor,
    val settingsInteractor: SettingsInteractor,
    val subscriptionsRepository: SubscriptionsRepository,
    val adsProvider: AdsProvider,
    val appEventMediator: EventMediator,
    val adsConfigInteractor: AdsConfigInteractor,
    val adsInteractor: AdsInteractor,
    val adsSettingsInteractor: AdsSettingsInteractor,
    val authInteractor: AuthInteractor,
    val authNotificationManager: AuthNotificationManager,
    val mainInteractor: MainInteractor,
) : ViewModel()
