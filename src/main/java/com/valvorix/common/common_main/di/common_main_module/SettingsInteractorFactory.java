/*
 * Dagger factory for the common_main.domain.interactor SettingsInteractor, not the common_bl type
 * with the same simple name. get resolves a SettingsComponent and a ResultHandler and passes them
 * to CommonMainModule.settingsInteractor through provideInteractor.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.SettingsInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.di.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final CommonMainModule module;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<ResultHandler> resultHandlerProvider;

  public SettingsInteractorFactory(CommonMainModule module,
      Provider<SettingsComponent> settingsProvider, Provider<ResultHandler> resultHandlerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  public static SettingsInteractorFactory create(CommonMainModule module,
      Provider<SettingsComponent> settingsProvider, Provider<ResultHandler> resultHandlerProvider) {
    return new SettingsInteractorFactory(module, settingsProvider, resultHandlerProvider);
  }

  /**
   * Same shape as CommonInteractorFactory.provideInteractor, except for the module method it
   * calls; a null return from that method throws instead of being injected.
   */
  public static SettingsInteractor provideInteractor(CommonMainModule instance,
      SettingsComponent settingsProvider, ResultHandler resultHandler) {
    return Preconditions.checkNotNullFromProvides(instance.settingsInteractor(settingsProvider, resultHandler));
  }

  @Override
  public SettingsInteractor get() {
    // Both providers are queried on every call, settings first, and nothing is cached.
    return provideInteractor(module, settingsProvider.get(), resultHandlerProvider.get());
  }
}
