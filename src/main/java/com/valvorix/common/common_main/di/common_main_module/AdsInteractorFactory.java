/*
 * Turns an AdsComponent into an AdsProvider through CommonMainModule.adsInteractor, which returns
 * that same component typed as AdsProvider. Every get asks the adsProvider field for a component
 * at that moment, so whether two calls share one object depends on that provider.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_ads.domain.AdsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the ads that the main screens show.
 */
public final class AdsInteractorFactory implements Factory<AdsProvider> {
  private final CommonMainModule module;

  private final Provider<AdsComponent> adsProvider;

  public AdsInteractorFactory(CommonMainModule module, Provider<AdsComponent> adsProvider) {
    this.module = module;
    this.adsProvider = adsProvider;
  }

  @Override
  public AdsProvider get() {
    return provideAdsInteractor(module, adsProvider.get());
  }

  public static AdsInteractorFactory create(CommonMainModule module, Provider<AdsComponent> adsProvider) {
    return new AdsInteractorFactory(module, adsProvider);
  }

  public static AdsProvider provideAdsInteractor(CommonMainModule instance, AdsComponent ads) {
    // A null from the module becomes a NullPointerException here rather than a null AdsProvider.
    return Preconditions.checkNotNullFromProvides(instance.adsInteractor(ads));
  }
}
