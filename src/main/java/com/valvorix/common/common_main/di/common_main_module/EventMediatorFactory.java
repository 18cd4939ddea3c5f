/*
 * Supplies the EventMediator by passing a DiProvider to CommonMainModule.eventMediator, which asks
 * that DiProvider for it. The DiProvider is fetched anew on each get and never stored.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_utils.di.DiProvider;
import com.valvorix.common.common_utils.event_mediator.EventMediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the app's event mediator, taken from the shared utilities.
 */
public final class EventMediatorFactory implements Factory<EventMediator> {
  private final CommonMainModule module;

  /**
   * Held as a Provider, so no DiProvider is obtained before the first get.
   */
  private final Provider<DiProvider> diProviderProvider;

  public EventMediatorFactory(CommonMainModule module, Provider<DiProvider> diProviderProvider) {
    this.module = module;
    this.diProviderProvider = diProviderProvider;
  }

  @Override
  public EventMediator get() {
    return provideEventMediator(module, diProviderProvider.get());
  }

  public static EventMediatorFactory create(CommonMainModule module, Provider<DiProvider> diProviderProvider) {
    return new EventMediatorFactory(module, diProviderProvider);
  }

  /**
   * Throws NullPointerException instead of returning null if the module yields no mediator.
   */
  public static EventMediator provideEventMediator(CommonMainModule instance, DiProvider diProvider) {
    return Preconditions.checkNotNullFromProvides(instance.eventMediator(diProvider));
  }
}
