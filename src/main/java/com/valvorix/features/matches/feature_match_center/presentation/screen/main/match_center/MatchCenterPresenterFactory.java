/*
 * Holds seven providers for the match centre host's dependencies and, on each get, passes them
 * into a new MatchCenterMainFragment.ViewModelFactory. Their order runs navigation, analytics,
 * user settings, event mediator, discussions, state reducer, favourite matches. It must match that
 * constructor by hand, because every parameter is a raw Provider and a mix-up would compile. The
 * component reaches this class through the static create.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the host's view model factory from the component's providers, in the order of its constructor; each provider is
 * read only when the view model is created.
 */
public final class MatchCenterPresenterFactory implements Factory {
  private final Provider navigationProvider;

  private final Provider analyticsProvider;

  private final Provider userSettingsProvider;

  private final Provider eventMediatorProvider;

  private final Provider discussionsProvider;

  private final Provider stateReducerProvider;

  private final Provider favoriteMatchesProvider;

  /**
   * Stores the providers unchanged. Creating this factory creates none of the host's dependencies.
   */
  public MatchCenterPresenterFactory(Provider navigationProvider, Provider analyticsProvider, Provider userSettingsProvider, Provider eventMediatorProvider, Provider discussionsProvider, Provider stateReducerProvider, Provider favoriteMatchesProvider) {
    this.navigationProvider = navigationProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.eventMediatorProvider = eventMediatorProvider;
    this.discussionsProvider = discussionsProvider;
    this.stateReducerProvider = stateReducerProvider;
    this.favoriteMatchesProvider = favoriteMatchesProvider;
  }

  /**
   * Builds a new view model factory on every call, and all of them share the same seven providers.
   */
  @Override
  @SuppressWarnings("unchecked")
  public MatchCenterMainFragment.ViewModelFactory get() {
    return new MatchCenterMainFragment.ViewModelFactory(navigationProvider, analyticsProvider, userSettingsProvider, eventMediatorProvider, discussionsProvider, stateReducerProvider, favoriteMatchesProvider);
  }

  public static MatchCenterPresenterFactory create(Provider navigationProvider, Provider analyticsProvider, Provider userSettingsProvider, Provider eventMediatorProvider, Provider discussionsProvider, Provider stateReducerProvider, Provider favoriteMatchesProvider) {
    return new MatchCenterPresenterFactory(navigationProvider, analyticsProvider, userSettingsProvider, eventMediatorProvider, discussionsProvider, stateReducerProvider, favoriteMatchesProvider);
  }
}
