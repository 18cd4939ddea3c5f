/*
 * Dagger factory that holds four providers and produces a MatchTableViewModelFactory from them.
 * get delegates to the static newInstance, and create is the static entry point that the component
 * uses to make this factory. The providers are handed on as they are, so the built view-model
 * factory receives Provider objects rather than values.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.view_model;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MatchTableViewModelFactory2 implements Factory {
  private final Provider firstProvider;

  private final Provider secondProvider;

  private final Provider thirdProvider;

  private final Provider fourthProvider;

  public MatchTableViewModelFactory2(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public MatchTableViewModelFactory get() {
    // No provider's get is called here; each call builds a new MatchTableViewModelFactory around
    // the same four providers.
    return newInstance(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static MatchTableViewModelFactory2 create(Provider firstProvider, Provider secondProvider,
      Provider thirdProvider, Provider fourthProvider) {
    return new MatchTableViewModelFactory2(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static MatchTableViewModelFactory newInstance(Provider first, Provider second, Provider third,
      Provider fourth) {
    return new MatchTableViewModelFactory(first, second, third, fourth);
  }
}
