/*
 * Supplies UtilsComponentApi by passing a DiProvider through CommonMainModule.utils, which returns
 * that DiProvider itself under the narrower type. Each get fetches a DiProvider from its provider,
 * so it returns whichever DiProvider that provider yields.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_utils.di.DiProvider;
import com.valvorix.common.common_utils.di.UtilsComponentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the shared utilities the main view model uses.
 */
public final class UtilsFactory implements Factory<UtilsComponentApi> {
  private final CommonMainModule module;

  private final Provider<DiProvider> diProviderProvider;

  public UtilsFactory(CommonMainModule module, Provider<DiProvider> diProviderProvider) {
    this.module = module;
    this.diProviderProvider = diProviderProvider;
  }

  @Override
  public UtilsComponentApi get() {
    return provideUtils(module, diProviderProvider.get());
  }

  public static UtilsFactory create(CommonMainModule module, Provider<DiProvider> diProviderProvider) {
    return new UtilsFactory(module, diProviderProvider);
  }

  /**
   * The null check turns a null result into a NullPointerException at the point of provision.
   */
  public static UtilsComponentApi provideUtils(CommonMainModule instance, DiProvider diProvider) {
    return Preconditions.checkNotNullFromProvides(instance.utils(diProvider));
  }
}
