/*
 * Supplies a PushProvider by fetching the network, utils and settings components from their
 * providers and passing them to CommonAppModule.dataSource.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.push.PushProvider;
import com.valvorix.common.common_utils.di.DiProvider;
import com.valvorix.core.core_network.di.NetworkComponentApi;
import com.valvorix.core.core_settings.di.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the push data source.
 */
public final class CommonDataModule_ProvideDataSourceFactory implements Factory<PushProvider> {
  private final CommonAppModule module;

  /**
   * Asked on every get, not once at construction.
   */
  private final Provider<NetworkComponentApi> networkApiProvider;

  private final Provider<DiProvider> utilsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  public CommonDataModule_ProvideDataSourceFactory(CommonAppModule module, Provider<NetworkComponentApi> networkApiProvider, Provider<DiProvider> utilsProvider, Provider<SettingsComponent> settingsProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PushProvider get() {
    // All three providers are asked on each call, and dataSource builds a new PushProvider each
    // time, so each get returns a separate instance.
    return provideDataSource(module, networkApiProvider.get(), utilsProvider.get(), settingsProvider.get());
  }

  public static CommonDataModule_ProvideDataSourceFactory create(CommonAppModule module, Provider<NetworkComponentApi> networkApiProvider, Provider<DiProvider> utilsProvider, Provider<SettingsComponent> settingsProvider) {
    return new CommonDataModule_ProvideDataSourceFactory(module, networkApiProvider, utilsProvider, settingsProvider);
  }

  public static PushProvider provideDataSource(CommonAppModule instance, NetworkComponentApi networkApi, DiProvider utils, SettingsComponent settings) {
    // The arguments go in the order network, utils, settings, matching the parameters of
    // dataSource; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.dataSource(networkApi, utils, settings));
  }
}
