/*
 * Dagger factory for CommonInteractor: get pulls a SettingsComponent and a ResultHandler from
 * their Providers and passes both, in that order, to CommonMainModule.commonInteractor through the
 * static provideInteractor, which also rejects a null result.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.CommonInteractor;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.di.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonInteractorFactory implements Factory<CommonInteractor> {
  private final CommonMainModule module;

  private final Provider<SettingsComponent> settingsProvider;

  /**
   * Held as a Provider rather than an instance, so the ResultHandler is resolved only when get
   * runs, not when the factory is built.
   */
  private final Provider<ResultHandler> resultHandlerProvider;

  public CommonInteractorFactory(CommonMainModule module, Provider<SettingsComponent> settingsProvider,
      Provider<ResultHandler> resultHandlerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  public static CommonInteractorFactory create(CommonMainModule module,
      Provider<SettingsComponent> settingsProvider, Provider<ResultHandler> resultHandlerProvider) {
    return new CommonInteractorFactory(module, settingsProvider, resultHandlerProvider);
  }

  public static CommonInteractor provideInteractor(CommonMainModule instance,
      SettingsComponent settingsProvider, ResultHandler resultHandler) {
    return Preconditions.checkNotNullFromProvides(instance.commonInteractor(settingsProvider, resultHandler));
  }

  @Override
  public CommonInteractor get() {
    // Each call fetches dependencies from both providers again and calls the module again; no
    // result is stored.
    return provideInteractor(module, settingsProvider.get(), resultHandlerProvider.get());
  }
}
