/*
 * Supplies MainViewModel to Dagger. The factory keeps twenty providers. On each get() it asks
 * every one for a value and passes the results to newInstance in the order of MainViewModel's
 * constructor. Whether those values are new or shared depends on each provider, not on this class.
 * create and the constructor are one entry point; newInstance builds a view model from values
 * already at hand, with no provider involved. Nothing is fetched when the factory is made, so a
 * failing dependency shows up only at get().
 */
package com.valvorix.common.common_main.presentation.screen.view_model;

import com.valvorix.common.common_bl.ads.domain.AdsConfig;
import com.valvorix.common.common_bl.ads.domain.AdsConfigInteractor;
import com.valvorix.common.common_bl.ads.domain.AdsInteractor;
import com.valvorix.common.common_bl.ads.domain.AdsSettingsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsRepository;
import com.valvorix.common.common_main.domain.interactor.CommonInteractor;
import com.valvorix.common.common_main.domain.interactor.MainInteractor;
import com.valvorix.common.common_main.domain.interactor.PushInteractor;
import com.valvorix.common.common_main.domain.interactor.SettingsInteractor;
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.common.common_main.push.PushProvider;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationManager;
import com.valvorix.common.common_utils.di.UtilsComponentApi;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.core_ads.domain.AdsProvider;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_navigation_api.AppNavigator;
import com.valvorix.core.core_network.interceptor.NetworkInterceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for MainViewModel; each get() builds a new view model from the current values of its providers.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {
  /**
   * Read on every get(); a provider is only held here and is never asked for a value before then.
   */
  private final Provider<PushInteractor> pushInteractorProvider;

  private final Provider<NetworkInterceptor> networkInterceptorProvider;

  private final Provider<ScreensCounter> screensCounterProvider;

  /**
   * Provides the whole UtilsComponentApi rather than single utilities from it.
   */
  private final Provider<UtilsComponentApi> utilsProvider;

  /**
   * AdsConfig here is the common_bl domain type, not the core_ads AdsConfig the Activity injects.
   */
  private final Provider<AdsConfig> adsConfigProvider;

  /**
   * AnalyticsInteractor is the same type FragmentViewModel reports tab changes to.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  /**
   * PushProvider bundles the network, utilities and settings for push work.
   */
  private final Provider<PushProvider> pushProviderProvider;

  /**
   * Supplies AppNavigator, the same navigation type FragmentViewModel uses to open matches and
   * pages.
   */
  private final Provider<AppNavigator> navigatorProvider;

  /**
   * One of two EventMediator providers; this one feeds the eventMediator argument, the ninth.
   */
  private final Provider<EventMediator> eventMediatorProvider;

  private final Provider<CommonInteractor> commonInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  /**
   * AdsProvider is the same type Screen wraps for the main screen's ads.
   */
  private final Provider<AdsProvider> adsProviderProvider;

  /**
   * Second EventMediator provider, feeding appEventMediator, the fourteenth argument. Both are
   * EventMediator, so swapping the two compiles without complaint.
   */
  private final Provider<EventMediator> appEventMediatorProvider;

  private final Provider<AdsConfigInteractor> adsConfigInteractorProvider;

  /**
   * AdsConfigInteractor, AdsInteractor and AdsSettingsInteractor all come from the common_bl ads
   * domain, unlike AdsProvider from core_ads.
   */
  private final Provider<AdsInteractor> adsInteractorProvider;

  private final Provider<AdsSettingsInteractor> adsSettingsInteractorProvider;

  /**
   * AuthInteractor comes from core_auth, while AuthNotificationManager below comes from
   * common_utils.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<AuthNotificationManager> authNotificationManagerProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  /**
   * Stores each provider as given, with no checks and no calls to get(). Its parameter order is
   * the one get() and newInstance use.
   */
  public MainViewModelFactory(Provider<PushInteractor> pushInteractorProvider, Provider<NetworkInterceptor> networkInterceptorProvider, Provider<ScreensCounter> screensCounterProvider, Provider<UtilsComponentApi> utilsProvider, Provider<AdsConfig> adsConfigProvider, Provider<AnalyticsInteractor> analyticsInteractorProvider, Provider<PushProvider> pushProviderProvider, Provider<AppNavigator> navigatorProvider, Provider<EventMediator> eventMediatorProvider, Provider<CommonInteractor> commonInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<SubscriptionsRepository> subscriptionsRepositoryProvider, Provider<AdsProvider> adsProviderProvider, Provider<EventMediator> appEventMediatorProvider, Provider<AdsConfigInteractor> adsConfigInteractorProvider, Provider<AdsInteractor> adsInteractorProvider, Provider<AdsSettingsInteractor> adsSettingsInteractorProvider, Provider<AuthInteractor> authInteractorProvider, Provider<AuthNotificationManager> authNotificationManagerProvider, Provider<MainInteractor> mainInteractorProvider) {
    this.pushInteractorProvider = pushInteractorProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.screensCounterProvider = screensCounterProvider;
    this.utilsProvider = utilsProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.pushProviderProvider = pushProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventMediatorProvider = eventMediatorProvider;
    this.commonInteractorProvider = commonInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
    this.adsProviderProvider = adsProviderProvider;
    this.appEventMediatorProvider = appEventMediatorProvider;
    this.adsConfigInteractorProvider = adsConfigInteractorProvider;
    this.adsInteractorProvider = adsInteractorProvider;
    this.adsSettingsInteractorProvider = adsSettingsInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.authNotificationManagerProvider = authNotificationManagerProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  /**
   * Each call makes a new view model; nothing is cached in this factory.
   */
  @Override
  public MainViewModel get() {
    // Every provider is asked once per call, in constructor order. Two calls give two view models,
    // each holding whatever the providers return at that moment.
    return newInstance(pushInteractorProvider.get(), networkInterceptorProvider.get(), screensCounterProvider.get(), utilsProvider.get(), adsConfigProvider.get(), analyticsInteractorProvider.get(), pushProviderProvider.get(), navigatorProvider.get(), eventMediatorProvider.get(), commonInteractorProvider.get(), settingsInteractorProvider.get(), subscriptionsRepositoryProvider.get(), adsProviderProvider.get(), appEventMediatorProvider.get(), adsConfigInteractorProvider.get(), adsInteractorProvider.get(), adsSettingsInteractorProvider.get(), authInteractorProvider.get(), authNotificationManagerProvider.get(), mainInteractorProvider.get());
  }

  /**
   * Static twin of the constructor, taking and passing the providers in the same order.
   */
  public static MainViewModelFactory create(Provider<PushInteractor> pushInteractorProvider, Provider<NetworkInterceptor> networkInterceptorProvider, Provider<ScreensCounter> screensCounterProvider, Provider<UtilsComponentApi> utilsProvider, Provider<AdsConfig> adsConfigProvider, Provider<AnalyticsInteractor> analyticsInteractorProvider, Provider<PushProvider> pushProviderProvider, Provider<AppNavigator> navigatorProvider, Provider<EventMediator> eventMediatorProvider, Provider<CommonInteractor> commonInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<SubscriptionsRepository> subscriptionsRepositoryProvider, Provider<AdsProvider> adsProviderProvider, Provider<EventMediator> appEventMediatorProvider, Provider<AdsConfigInteractor> adsConfigInteractorProvider, Provider<AdsInteractor> adsInteractorProvider, Provider<AdsSettingsInteractor> adsSettingsInteractorProvider, Provider<AuthInteractor> authInteractorProvider, Provider<AuthNotificationManager> authNotificationManagerProvider, Provider<MainInteractor> mainInteractorProvider) {
    return new MainViewModelFactory(pushInteractorProvider, networkInterceptorProvider, screensCounterProvider, utilsProvider, adsConfigProvider, analyticsInteractorProvider, pushProviderProvider, navigatorProvider, eventMediatorProvider, commonInteractorProvider, settingsInteractorProvider, subscriptionsRepositoryProvider, adsProviderProvider, appEventMediatorProvider, adsConfigInteractorProvider, adsInteractorProvider, adsSettingsInteractorProvider, authInteractorProvider, authNotificationManagerProvider, mainInteractorProvider);
  }

  /**
   * Builds the view model directly from finished values, passing each argument straight through to
   * MainViewModel in the same position. Adding a field there means adding it here, in get(), in
   * create and in the constructor, all at the same place.
   */
  public static MainViewModel newInstance(PushInteractor pushInteractor, NetworkInterceptor networkInterceptor, ScreensCounter screensCounter, UtilsComponentApi utils, AdsConfig adsConfig, AnalyticsInteractor analyticsInteractor, PushProvider pushProvider, AppNavigator navigator, EventMediator eventMediator, CommonInteractor commonInteractor, SettingsInteractor settingsInteractor, SubscriptionsRepository subscriptionsRepository, AdsProvider adsProvider, EventMediator appEventMediator, AdsConfigInteractor adsConfigInteractor, AdsInteractor adsInteractor, AdsSettingsInteractor adsSettingsInteractor, AuthInteractor authInteractor, AuthNotificationManager authNotificationManager, MainInteractor mainInteractor) {
    return new MainViewModel(pushInteractor, networkInterceptor, screensCounter, utils, adsConfig, analyticsInteractor, pushProvider, navigator, eventMediator, commonInteractor, settingsInteractor, subscriptionsRepository, adsProvider, appEventMediator, adsConfigInteractor, adsInteractor, adsSettingsInteractor, authInteractor, authNotificationManager, mainInteractor);
  }
}
