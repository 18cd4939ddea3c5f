/*
 * Declares, as getters only, the objects that a component implementing CommonMainDependencies must
 * expose: coroutine dispatchers, settings, remote settings, analytics, network, ads, auth,
 * subscriptions, navigation, language and resource helpers, the Android Context and others.
 * Extending ModuleComponent lets it be passed wherever a ModuleComponent is expected. The
 * interface holds no state; the implementing component decides which object each getter returns
 * and whether it is shared. Several return types, such as SettingsComponent,
 * RemoteSettingsComponent, DiProvider, CommonCoroutineDispatchers, LanguageManager,
 * SubscriptionsProvider, CommonAnalyticsComponent and ResultHandler, are the same types that the
 * factories in this package take through their Providers.
 */
package com.valvorix.common.common_main.di.common_main_module;

import android.content.Context;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import com.valvorix.common.common_bl.ads.domain.AdsConfig;
import com.valvorix.common.common_bl.ads.domain.AdsInteractor;
import com.valvorix.common.common_bl.ads.domain.AdsSettings;
import com.valvorix.common.common_bl.ads.domain.InterstitialControl;
import com.valvorix.common.common_bl.settings.domain.SettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.SettingsProvider;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsDataRepositoryProvider;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsProvider;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsRepository;
import com.valvorix.common.common_utils.auth.notification.AuthorizedStatusProvider;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers;
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeHolder;
import com.valvorix.common.common_utils.di.DiProvider;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.language.LanguageHelper;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.language.LanguageProvider;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_impl.di.CommonAnalyticsComponent;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_ads.presentation.control.AdsControl;
import com.valvorix.core.core_ads.presentation.control.AdsHandler;
import com.valvorix.core.core_ads.presentation.control.AdsControlProvider;
import com.valvorix.core.core_ads.presentation.control.BannerControl;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthProvider;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_network.di.NetworkComponentApi;
import com.valvorix.core.core_network.interceptor.NetworkInterceptorProvider;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookInteractor;
import com.valvorix.module_injector.ModuleComponent;

public interface CommonMainDependencies extends ModuleComponent {
  CommonCoroutineDispatchers getCoroutineDispatchers();

  RemoteSettingsComponent getRemoteSettings();

  CommonAnalyticsComponent getAnalyticsComponent();

  /**
   * Returns a SettingsProvider despite its name; the SettingsComponent type that the interactor
   * factories use comes from getSettings.
   */
  SettingsProvider getSettingsComponent();

  NetworkComponentApi getNetworkDependencies();

  AdsControl getAdsControl();

  BannerControl getBannerControl();

  InterstitialControl getInterstitialControl();

  SettingsComponent getSettings();

  AuthProvider getAuth();

  /**
   * This AdsConfig is the common_bl.ads.domain type imported above; the core_ads AdsConfig is
   * returned by getAdsInterstitialControl.
   */
  AdsConfig getAdsConfig();

  AdsSettings getAdsSettings();

  FacebookInteractor getFacebookInteractor();

  Router getRouter();

  AdsControlProvider getAds();

  ResultHandler getResultHandler();

  SubscriptionsProvider getSubscriptions();

  AppNavigator getNavigation();

  ResourceManager getResourceManager();

  LanguageProvider getLanguageProvider();

  DiProvider getDiProvider();

  EventMediator getEventMediator();

  NetworkInterceptorProvider getNetworkInterceptor();

  Context getContext();

  AdsComponent getAdsDi();

  AppTypeHolder getAppTypeHolder();

  AuthorizedStatusProvider getAuthNotification();

  LanguageManager getLanguageManager();

  SubscriptionsDataRepositoryProvider getSubscriptionsDataRepositoryProvider();

  DarkModeHolder getDarkModeHolder();

  // What the main Activity and its view model read besides the above.
  NavigatorHolder getNavigatorHolder();

  /**
   * Written fully qualified because the simple name AdsConfig already refers to the imported
   * common_bl type, and importing this one as well would not compile.
   */
  com.valvorix.core.core_ads.presentation.control.AdsConfig getAdsInterstitialControl();

  /**
   * Returns the AdsHandler type, not BannerControl, which getBannerControl exposes separately.
   */
  AdsHandler getAdsBannerControl();

  AdsInteractor getAdsInteractor();

  AuthInteractor getAuthInteractor();

  /**
   * Returns a LanguageHelper; LanguageProvider and LanguageManager have their own getters.
   */
  LanguageHelper getLanguageHolder();

  /**
   * The common_bl SettingsInteractor, which is a different type from the
   * common_main.domain.interactor SettingsInteractor that SettingsInteractorFactory builds.
   */
  SettingsInteractor getSettingsInteractor();

  SubscriptionsInteractor getSubscriptionsInteractor();

  SubscriptionsRepository getSubscriptionsRepository();
}
