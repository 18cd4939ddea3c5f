/*
 * Dagger factory for ScreensCounter, built by CommonMainModule.screensCounter from a DiProvider
 * that is resolved only when get runs.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_utils.di.DiProvider;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreensCounterFactory implements Factory<ScreensCounter> {
  private final CommonMainModule module;

  private final Provider<DiProvider> diProvider;

  public ScreensCounterFactory(CommonMainModule module, Provider<DiProvider> diProvider) {
    this.module = module;
    this.diProvider = diProvider;
  }

  public static ScreensCounterFactory create(CommonMainModule module,
      Provider<DiProvider> diProvider) {
    return new ScreensCounterFactory(module, diProvider);
  }

  /**
   * Throws NullPointerException through Dagger's check if the module returns null, so injection
   * sites always receive a counter.
   */
  public static ScreensCounter provideScreensCounter(CommonMainModule instance, DiProvider diProvider) {
    return Preconditions.checkNotNullFromProvides(instance.screensCounter(diProvider));
  }

  @Override
  public ScreensCounter get() {
    // Each call resolves the DiProvider and calls the module anew; whether one counter is reused
    // depends on the module or the component scope.
    return provideScreensCounter(module, diProvider.get());
  }
}
