/*
 * Dagger factory for Screen: get resolves an AdsProvider and passes it to CommonMainModule.screen
 * via provideScreen, which rejects a null Screen.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.screen.Screen;
import com.valvorix.core.core_ads.domain.AdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenFactory implements Factory<Screen> {
  private final CommonMainModule module;

  private final Provider<AdsProvider> adsProvider;

  public ScreenFactory(CommonMainModule module, Provider<AdsProvider> adsProvider) {
    this.module = module;
    this.adsProvider = adsProvider;
  }

  public static ScreenFactory create(CommonMainModule module, Provider<AdsProvider> adsProvider) {
    return new ScreenFactory(module, adsProvider);
  }

  public static Screen provideScreen(CommonMainModule instance, AdsProvider ads) {
    return Preconditions.checkNotNullFromProvides(instance.screen(ads));
  }

  @Override
  public Screen get() {
    // The AdsProvider is fetched on each call, so every Screen request gets whatever the Provider
    // supplies at that moment; nothing is kept here.
    return provideScreen(module, adsProvider.get());
  }
}
