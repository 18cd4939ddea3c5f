/*
 * Holds twelve providers for the All matches tab's dependencies and, on each get, passes them
 * unread into a new AllMatchesFragment.ViewModelFactory. The providers go through in one fixed
 * order, interactor first and content subscriptions last. That order must match the
 * ViewModelFactory constructor exactly, because every parameter is a raw Provider, so swapping two
 * of them would still compile. The component reaches this class through the static create. The
 * constructor only stores the providers, and nothing here calls get on any of them.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the All matches view model factory from the component's providers, in the order of its constructor.
 */
public final class AllMatchesPresenterFactory implements Factory {
  private final Provider interactorProvider;

  private final Provider stateReducerProvider;

  private final Provider analyticsProvider;

  private final Provider navigationProvider;

  private final Provider eventMediatorProvider;

  private final Provider teaserAdProvider;

  private final Provider getFavoritesProvider;

  private final Provider saveFavoriteProvider;

  private final Provider removeFavoriteProvider;

  private final Provider checkSwipeMenuProvider;

  private final Provider saveSwipeMenuProvider;

  private final Provider contentSubscriptionsProvider;

  /**
   * Stores each provider under its own field and calls get on none of them. Building this factory
   * therefore creates none of the tab's dependencies.
   */
  public AllMatchesPresenterFactory(Provider interactorProvider, Provider stateReducerProvider, Provider analyticsProvider, Provider navigationProvider, Provider eventMediatorProvider, Provider teaserAdProvider, Provider getFavoritesProvider, Provider saveFavoriteProvider, Provider removeFavoriteProvider, Provider checkSwipeMenuProvider, Provider saveSwipeMenuProvider, Provider contentSubscriptionsProvider) {
    this.interactorProvider = interactorProvider;
    this.stateReducerProvider = stateReducerProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.eventMediatorProvider = eventMediatorProvider;
    this.teaserAdProvider = teaserAdProvider;
    this.getFavoritesProvider = getFavoritesProvider;
    this.saveFavoriteProvider = saveFavoriteProvider;
    this.removeFavoriteProvider = removeFavoriteProvider;
    this.checkSwipeMenuProvider = checkSwipeMenuProvider;
    this.saveSwipeMenuProvider = saveSwipeMenuProvider;
    this.contentSubscriptionsProvider = contentSubscriptionsProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public AllMatchesFragment.ViewModelFactory get() {
    return new AllMatchesFragment.ViewModelFactory(interactorProvider, stateReducerProvider, analyticsProvider, navigationProvider, eventMediatorProvider, teaserAdProvider, getFavoritesProvider, saveFavoriteProvider, removeFavoriteProvider, checkSwipeMenuProvider, saveSwipeMenuProvider, contentSubscriptionsProvider);
  }

  /**
   * Same argument order as the constructor. Keep the two parameter lists aligned if a dependency
   * is added or removed.
   */
  public static AllMatchesPresenterFactory create(Provider interactorProvider, Provider stateReducerProvider, Provider analyticsProvider, Provider navigationProvider, Provider eventMediatorProvider, Provider teaserAdProvider, Provider getFavoritesProvider, Provider saveFavoriteProvider, Provider removeFavoriteProvider, Provider checkSwipeMenuProvider, Provider saveSwipeMenuProvider, Provider contentSubscriptionsProvider) {
    return new AllMatchesPresenterFactory(interactorProvider, stateReducerProvider, analyticsProvider, navigationProvider, eventMediatorProvider, teaserAdProvider, getFavoritesProvider, saveFavoriteProvider, removeFavoriteProvider, checkSwipeMenuProvider, saveSwipeMenuProvider, contentSubscriptionsProvider);
  }
}
