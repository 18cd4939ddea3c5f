/*
 * Supplies the SubscriptionsHolder whose constructor assembles the DeepLinkResolver from the
 * parsers in MainDependencies. Each get asks for a bundle and for the AppTypeHolder, then builds a
 * new holder, so the router is assembled again on every call; NavigationDispatcherFactory consumes
 * the holder.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.models.MainDependencies;
import com.valvorix.common.common_main.domain.models.SubscriptionsHolder;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the holder of the link resolver.
 */
public final class SubscriptionsHolderFactory implements Factory<SubscriptionsHolder> {
  private final CommonMainModule module;

  /**
   * Asked once per get; the bundle it yields supplies the three parsers the router is built from.
   */
  private final Provider<MainDependencies> dependenciesProvider;

  private final Provider<AppTypeHolder> appTypeHolderProvider;

  public SubscriptionsHolderFactory(CommonMainModule module, Provider<MainDependencies> dependenciesProvider, Provider<AppTypeHolder> appTypeHolderProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.appTypeHolderProvider = appTypeHolderProvider;
  }

  @Override
  public SubscriptionsHolder get() {
    return provideSubscriptionsHolder(module, dependenciesProvider.get(), appTypeHolderProvider.get());
  }

  public static SubscriptionsHolderFactory create(CommonMainModule module, Provider<MainDependencies> dependenciesProvider, Provider<AppTypeHolder> appTypeHolderProvider) {
    return new SubscriptionsHolderFactory(module, dependenciesProvider, appTypeHolderProvider);
  }

  /**
   * Throws NullPointerException if the module returns a null holder.
   */
  public static SubscriptionsHolder provideSubscriptionsHolder(CommonMainModule instance, MainDependencies dependencies, AppTypeHolder appTypeHolder) {
    return Preconditions.checkNotNullFromProvides(instance.subscriptionsHolder(dependencies, appTypeHolder));
  }
}
