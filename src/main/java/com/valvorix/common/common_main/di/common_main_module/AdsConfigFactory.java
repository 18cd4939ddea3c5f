/*
 * Resolves an AdsComponent and passes it to CommonMainModule.adsConfig, which turns it into the
 * AdsConfig that consumers receive. The AdsComponent provider is only stored at construction and
 * is resolved on each get(). This factory keeps no AdsConfig between calls, and a null from
 * adsConfig fails with a NullPointerException.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_bl.ads.domain.AdsConfig;
import com.valvorix.core.core_ads.di.AdsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the ads configuration of the main screen.
 */
public final class AdsConfigFactory implements Factory<AdsConfig> {
  private final CommonMainModule module;

  /**
   * Read only inside get(), so the AdsComponent is not requested until an AdsConfig is needed.
   */
  private final Provider<AdsComponent> adsProvider;

  public AdsConfigFactory(CommonMainModule module, Provider<AdsComponent> adsProvider) {
    this.module = module;
    this.adsProvider = adsProvider;
  }

  @Override
  public AdsConfig get() {
    // Every call asks adsProvider again and calls the module again, so two calls can produce
    // different AdsConfig objects unless the provider or the module reuses instances.
    return provideAdsConfig(module, adsProvider.get());
  }

  public static AdsConfigFactory create(CommonMainModule module, Provider<AdsComponent> adsProvider) {
    return new AdsConfigFactory(module, adsProvider);
  }

  public static AdsConfig provideAdsConfig(CommonMainModule instance, AdsComponent ads) {
    // The module method is adsConfig rather than a provide-prefixed name. checkNotNullFromProvides
    // throws if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.adsConfig(ads));
  }
}
