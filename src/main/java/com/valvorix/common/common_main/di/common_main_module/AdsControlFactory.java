/*
 * Hands out the AdsControl that CommonMainModule.adsControl builds, either through get or through
 * the static provideAdsControl, which needs no factory instance.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.core.core_ads.presentation.control.AdsControl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the main screen's ads control.
 */
public final class AdsControlFactory implements Factory<AdsControl> {
  private final CommonMainModule module;

  public AdsControlFactory(CommonMainModule module) {
    this.module = module;
  }

  @Override
  public AdsControl get() {
    return provideAdsControl(module);
  }

  public static AdsControlFactory create(CommonMainModule module) {
    return new AdsControlFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null, so a null AdsControl is never handed
   * out.
   */
  public static AdsControl provideAdsControl(CommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.adsControl());
  }
}
