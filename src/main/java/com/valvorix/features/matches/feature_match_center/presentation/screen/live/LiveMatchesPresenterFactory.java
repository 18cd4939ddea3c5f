/*
 * Holds nine providers for the Live tab's dependencies and wraps them, unread, into a new
 * LiveMatchesViewModel.LiveMatchesViewModelFactory on each get. The All matches factory also takes
 * teaser ad and swipe menu providers; this list has neither. Every parameter is a raw Provider, so
 * the order interactor, reducer, analytics, navigation, event mediator, the three favourite
 * providers, then content subscriptions must match the target constructor by hand. The static
 * create is what the component calls.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the Live view model factory from the component's providers, in the order of its constructor.
 */
public final class LiveMatchesPresenterFactory implements Factory {
  private final Provider interactorProvider;

  private final Provider stateReducerProvider;

  private final Provider analyticsProvider;

  private final Provider navigationProvider;

  private final Provider eventMediatorProvider;

  private final Provider getFavoritesProvider;

  private final Provider saveFavoriteProvider;

  private final Provider removeFavoriteProvider;

  private final Provider contentSubscriptionsProvider;

  /**
   * Only stores the providers. None of them is read here or in get, so no Live dependency is
   * created by this class.
   */
  public LiveMatchesPresenterFactory(Provider interactorProvider, Provider stateReducerProvider, Provider analyticsProvider, Provider navigationProvider, Provider eventMediatorProvider, Provider getFavoritesProvider, Provider saveFavoriteProvider, Provider removeFavoriteProvider, Provider contentSubscriptionsProvider) {
    this.interactorProvider = interactorProvider;
    this.stateReducerProvider = stateReducerProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.eventMediatorProvider = eventMediatorProvider;
    this.getFavoritesProvider = getFavoritesProvider;
    this.saveFavoriteProvider = saveFavoriteProvider;
    this.removeFavoriteProvider = removeFavoriteProvider;
    this.contentSubscriptionsProvider = contentSubscriptionsProvider;
  }

  /**
   * Each call returns a separate view model factory built from the same nine providers.
   */
  @Override
  @SuppressWarnings("unchecked")
  public LiveMatchesViewModel.LiveMatchesViewModelFactory get() {
    return new LiveMatchesViewModel.LiveMatchesViewModelFactory(interactorProvider, stateReducerProvider, analyticsProvider, navigationProvider, eventMediatorProvider, getFavoritesProvider, saveFavoriteProvider, removeFavoriteProvider, contentSubscriptionsProvider);
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them.
   */
  public static LiveMatchesPresenterFactory create(Provider interactorProvider, Provider stateReducerProvider, Provider analyticsProvider, Provider navigationProvider, Provider eventMediatorProvider, Provider getFavoritesProvider, Provider saveFavoriteProvider, Provider removeFavoriteProvider, Provider contentSubscriptionsProvider) {
    return new LiveMatchesPresenterFactory(interactorProvider, stateReducerProvider, analyticsProvider, navigationProvider, eventMediatorProvider, getFavoritesProvider, saveFavoriteProvider, removeFavoriteProvider, contentSubscriptionsProvider);
  }
}
