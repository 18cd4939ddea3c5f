/*
 * Static helpers that each write one dependency straight into a field of a MainActivity instance,
 * so those fields must be non-private and visible from this package. Nothing here checks for null
 * or for repeated calls: a later call simply overwrites the earlier value, and the calls may come
 * in any order. Four of the dependencies arrive as raw dagger.Lazy wrappers, which is why
 * unchecked and rawtypes warnings are suppressed. Dagger's Lazy creates its value on the first
 * get() and returns that same value on later calls.
 */
package com.valvorix.common.common_main.presentation.screen;

import com.github.terrakok.cicerone.Router;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;
import com.valvorix.common.common_utils.language.LanguageHelper;
import com.valvorix.common.common_main.presentation.update.UpdateManager;
import com.valvorix.core.core_ads.presentation.control.AdsConfig;
import com.valvorix.core.core_ads.presentation.control.AdsControl;
import com.valvorix.core.core_ads.presentation.control.AdsHandler;
import dagger.Lazy;

/* Injects dependencies into fields and methods of an instance of {@link MainActivity}. */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class MainActivityMembersInjector {
  public static void injectAdsControl(MainActivity instance, AdsControl adsControl) {
    instance.adsControl = adsControl;
  }

  // Stores the Lazy wrapper itself, not its value, so the navigation dispatcher is only built when
  // get() is first called on it.
  public static void injectNavigationDispatcher(MainActivity instance, Lazy navigationDispatcher) {
    instance.navigationDispatcher = navigationDispatcher;
  }

  public static void injectAppTypeHolder(MainActivity instance, AppTypeHolder appTypeHolder) {
    instance.appTypeHolder = appTypeHolder;
  }

  public static void injectUpdateManager(MainActivity instance, UpdateManager updateManager) {
    instance.updateManager = updateManager;
  }

  public static void injectAdsHandler(MainActivity instance, AdsHandler adsHandler) {
    instance.adsHandler = adsHandler;
  }

  public static void injectMainViewModel(MainActivity instance, Lazy mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  public static void injectDarkModeDetector(MainActivity instance,
      DarkModeDetector darkModeDetector) {
    instance.darkModeDetector = darkModeDetector;
  }

  public static void injectScreen(MainActivity instance, Lazy screen) {
    instance.screen = screen;
  }

  public static void injectLanguageHelper(MainActivity instance, LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  // Unlike the Lazy-wrapped fields, the Router is stored as a ready instance, so it already exists
  // when it is injected.
  public static void injectRouter(MainActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectAdsConfig(MainActivity instance, AdsConfig adsConfig) {
    instance.adsConfig = adsConfig;
  }

  public static void injectFeedback(MainActivity instance, Lazy feedback) {
    instance.feedback = feedback;
  }
}
