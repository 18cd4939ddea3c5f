/*
 * Supplies MainDependencies, the bundle of dark mode detector, ads control and three link parsers
 * that SubscriptionsHolderFactory consumes. Each input arrives through its own Provider, and get
 * asks every one of them at call time, then hands the five results to
 * CommonMainModule.mainDependencies. Nothing is cached here, so each get yields a new bundle,
 * whose members are new or shared as their providers make them.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.models.MainDependencies;
import com.valvorix.common.common_main.navigation.deep_link.parser.DeepLinkParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.international.DeepLinkIntTagParser;
import com.valvorix.common.common_main.navigation.deep_link.parser.international.InternationalDeepLinkParser;
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;
import com.valvorix.core.core_ads.presentation.control.AdsControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for what the main screen's link handling is built from.
 */
public final class MainDependenciesFactory implements Factory<MainDependencies> {
  private final CommonMainModule module;

  /**
   * The five Provider fields are read only inside get, never in the constructor, so building the
   * factory obtains no dependency.
   */
  private final Provider<DarkModeDetector> darkModeProvider;

  private final Provider<AdsControl> adsControlProvider;

  private final Provider<DeepLinkIntTagParser> deepLinkIntTagParserProvider;

  private final Provider<DeepLinkParser> deepLinkParserProvider;

  private final Provider<InternationalDeepLinkParser> internationalDeepLinkParserProvider;

  /**
   * The constructor and create take the same arguments in the same order; create is the static
   * route to the same object.
   */
  public MainDependenciesFactory(CommonMainModule module, Provider<DarkModeDetector> darkModeProvider, Provider<AdsControl> adsControlProvider, Provider<DeepLinkIntTagParser> deepLinkIntTagParserProvider, Provider<DeepLinkParser> deepLinkParserProvider, Provider<InternationalDeepLinkParser> internationalDeepLinkParserProvider) {
    this.module = module;
    this.darkModeProvider = darkModeProvider;
    this.adsControlProvider = adsControlProvider;
    this.deepLinkIntTagParserProvider = deepLinkIntTagParserProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.internationalDeepLinkParserProvider = internationalDeepLinkParserProvider;
  }

  @Override
  public MainDependencies get() {
    // Java evaluates the arguments left to right, in the parameter order of mainDependencies, so a
    // provider that throws keeps the providers after it from being asked.
    return provideMainDependencies(module, darkModeProvider.get(), adsControlProvider.get(), deepLinkIntTagParserProvider.get(), deepLinkParserProvider.get(), internationalDeepLinkParserProvider.get());
  }

  public static MainDependenciesFactory create(CommonMainModule module, Provider<DarkModeDetector> darkModeProvider, Provider<AdsControl> adsControlProvider, Provider<DeepLinkIntTagParser> deepLinkIntTagParserProvider, Provider<DeepLinkParser> deepLinkParserProvider, Provider<InternationalDeepLinkParser> internationalDeepLinkParserProvider) {
    return new MainDependenciesFactory(module, darkModeProvider, adsControlProvider, deepLinkIntTagParserProvider, deepLinkParserProvider, internationalDeepLinkParserProvider);
  }

  /**
   * A null from the module throws NullPointerException, so consumers never get a null bundle.
   */
  public static MainDependencies provideMainDependencies(CommonMainModule instance, DarkModeDetector darkMode, AdsControl adsControl, DeepLinkIntTagParser deepLinkIntTagParser, DeepLinkParser deepLinkParser, InternationalDeepLinkParser internationalDeepLinkParser) {
    return Preconditions.checkNotNullFromProvides(instance.mainDependencies(darkMode, adsControl, deepLinkIntTagParser, deepLinkParser, internationalDeepLinkParser));
  }
}
