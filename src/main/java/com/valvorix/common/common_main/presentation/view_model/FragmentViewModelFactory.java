/*
 * Supplies FragmentViewModel to Dagger. Each get() asks the three providers for values and builds
 * a new view model from them; newInstance builds one from values already at hand.
 */
package com.valvorix.common.common_main.presentation.view_model;

import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_navigation_api.AppNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for FragmentViewModel; each get() builds a new view model.
 */
public final class FragmentViewModelFactory implements Factory<FragmentViewModel> {
  /**
   * AnalyticsInteractor is the sink for the tab titles the fragments report.
   */
  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<EventMediator> eventMediatorProvider;

  private final Provider<AppNavigator> navigatorProvider;

  /**
   * Only stores the providers; no value is requested until get().
   */
  public FragmentViewModelFactory(Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<EventMediator> eventMediatorProvider, Provider<AppNavigator> navigatorProvider) {
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.eventMediatorProvider = eventMediatorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public FragmentViewModel get() {
    // Argument order matches FragmentViewModel's constructor: analytics, event mediator,
    // navigator.
    return newInstance(analyticsInteractorProvider.get(), eventMediatorProvider.get(), navigatorProvider.get());
  }

  public static FragmentViewModelFactory create(Provider<AnalyticsInteractor> analyticsInteractorProvider,
      Provider<EventMediator> eventMediatorProvider, Provider<AppNavigator> navigatorProvider) {
    // Same as the constructor, for static use.
    return new FragmentViewModelFactory(analyticsInteractorProvider, eventMediatorProvider, navigatorProvider);
  }

  /**
   * Bypasses the providers entirely.
   */
  public static FragmentViewModel newInstance(AnalyticsInteractor analyticsInteractor,
      EventMediator eventMediator, AppNavigator navigator) {
    return new FragmentViewModel(analyticsInteractor, eventMediator, navigator);
  }
}
