/*
 * Supplies the NavigationDispatcher that routes the main Activity's start Intent, built by
 * CommonMainModule.navigationDispatcher from a navigator, a Context, the SubscriptionsHolder with
 * its link resolver, and the AppTypeHolder. Each get asks all four providers and builds a new
 * dispatcher, which reads the package name from the Context straight away.
 */
package com.valvorix.common.common_main.di.common_main_module;

import android.content.Context;
import com.valvorix.common.common_main.domain.models.SubscriptionsHolder;
import com.valvorix.common.common_main.navigation.NavigationDispatcher;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.core.core_navigation_api.AppNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the dispatcher of what the main Activity is started with.
 */
public final class NavigationDispatcherFactory implements Factory<NavigationDispatcher> {
  private final CommonMainModule module;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * The dispatcher reads only the package name from this Context and does not keep the Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Through this provider each dispatcher gets a SubscriptionsHolder and, with it, the
   * DeepLinkResolver built when that holder was made.
   */
  private final Provider<SubscriptionsHolder> subscriptionsHolderProvider;

  private final Provider<AppTypeHolder> appTypeHolderProvider;

  public NavigationDispatcherFactory(CommonMainModule module, Provider<AppNavigator> navigatorProvider, Provider<Context> contextProvider, Provider<SubscriptionsHolder> subscriptionsHolderProvider, Provider<AppTypeHolder> appTypeHolderProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.subscriptionsHolderProvider = subscriptionsHolderProvider;
    this.appTypeHolderProvider = appTypeHolderProvider;
  }

  @Override
  public NavigationDispatcher get() {
    return provideNavigationDispatcher(module, navigatorProvider.get(), contextProvider.get(), subscriptionsHolderProvider.get(), appTypeHolderProvider.get());
  }

  public static NavigationDispatcherFactory create(CommonMainModule module, Provider<AppNavigator> navigatorProvider, Provider<Context> contextProvider, Provider<SubscriptionsHolder> subscriptionsHolderProvider, Provider<AppTypeHolder> appTypeHolderProvider) {
    return new NavigationDispatcherFactory(module, navigatorProvider, contextProvider, subscriptionsHolderProvider, appTypeHolderProvider);
  }

  /**
   * Passes its arguments through unchanged and in the same order; a null result throws
   * NullPointerException.
   */
  public static NavigationDispatcher provideNavigationDispatcher(CommonMainModule instance, AppNavigator navigator, Context context, SubscriptionsHolder subscriptionsHolder, AppTypeHolder appTypeHolder) {
    return Preconditions.checkNotNullFromProvides(instance.navigationDispatcher(navigator, context, subscriptionsHolder, appTypeHolder));
  }
}
