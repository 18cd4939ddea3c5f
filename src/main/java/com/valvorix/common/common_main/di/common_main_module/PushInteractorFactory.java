/*
 * Dagger factory for PushInteractor, the widest factory in this package. It holds Providers for
 * push delivery, remote settings, the utilities DiProvider, local settings, coroutine dispatchers,
 * language and subscriptions. On get it resolves all of them and hands them to
 * CommonMainModule.pushInteractor through the static provideInteractor. Resolution happens per
 * call, so nothing is fetched while the factory is only being constructed, and a null result from
 * the module fails fast in Dagger's null check.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionsProvider;
import com.valvorix.common.common_main.domain.interactor.PushInteractor;
import com.valvorix.common.common_main.push.PushProvider;
import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers;
import com.valvorix.common.common_utils.di.DiProvider;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushInteractorFactory implements Factory<PushInteractor> {
  private final CommonMainModule module;

  private final Provider<PushProvider> pushProvider;

  private final Provider<RemoteSettingsComponent> remoteSettingsProvider;

  private final Provider<DiProvider> utilsDiProvider;

  private final Provider<SettingsComponent> settingsProvider;

  private final Provider<CommonCoroutineDispatchers> coroutinesProvider;

  /**
   * A Provider of LanguageManager despite the field name; it fills the languageManager parameter
   * of provideInteractor.
   */
  private final Provider<LanguageManager> languageProvider;

  private final Provider<SubscriptionsProvider> subscriptionsProvider;

  public PushInteractorFactory(CommonMainModule module, Provider<PushProvider> pushProvider,
      Provider<RemoteSettingsComponent> remoteSettingsProvider, Provider<DiProvider> utilsDiProvider,
      Provider<SettingsComponent> settingsProvider, Provider<CommonCoroutineDispatchers> coroutinesProvider,
      Provider<LanguageManager> languageProvider,
      Provider<SubscriptionsProvider> subscriptionsProvider) {
    this.module = module;
    this.pushProvider = pushProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.utilsDiProvider = utilsDiProvider;
    this.settingsProvider = settingsProvider;
    this.coroutinesProvider = coroutinesProvider;
    this.languageProvider = languageProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor and only forwards them.
   */
  public static PushInteractorFactory create(CommonMainModule module,
      Provider<PushProvider> pushProvider, Provider<RemoteSettingsComponent> remoteSettingsProvider,
      Provider<DiProvider> utilsDiProvider, Provider<SettingsComponent> settingsProvider,
      Provider<CommonCoroutineDispatchers> coroutinesProvider,
      Provider<LanguageManager> languageProvider,
      Provider<SubscriptionsProvider> subscriptionsProvider) {
    return new PushInteractorFactory(module, pushProvider, remoteSettingsProvider, utilsDiProvider, settingsProvider, coroutinesProvider, languageProvider, subscriptionsProvider);
  }

  public static PushInteractor provideInteractor(CommonMainModule instance, PushProvider pushProvider,
      RemoteSettingsComponent remoteSettingsProvider, DiProvider diProvider,
      SettingsComponent settingsProvider, CommonCoroutineDispatchers coroutinesProvider,
      LanguageManager languageManager,
      SubscriptionsProvider subscriptions) {
    // The seven dependencies go to the module in the order of this method's parameters, so the
    // module method must accept them in that order.
    return Preconditions.checkNotNullFromProvides(instance.pushInteractor(pushProvider, remoteSettingsProvider, diProvider, settingsProvider, coroutinesProvider, languageManager, subscriptions));
  }

  @Override
  public PushInteractor get() {
    // Every argument here has a distinct type, so swapping two of them in this call would not
    // compile; all seven providers are queried, in order, on each call.
    return provideInteractor(module, pushProvider.get(), remoteSettingsProvider.get(), utilsDiProvider.get(), settingsProvider.get(), coroutinesProvider.get(), languageProvider.get(), subscriptionsProvider.get());
  }
}
