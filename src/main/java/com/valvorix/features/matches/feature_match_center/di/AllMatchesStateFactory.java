/*
 * Dagger factory that builds an AllMatchesStateReducer. get reads the provider's value and hands
 * it as an AllScreenUIMapper to MatchCenterModule.provideAllMatchesState, going through the static
 * provideState. Nothing is cached, so each get calls both the provider and the module again.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AllMatchesStateFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Whatever the component wires in here must produce an AllScreenUIMapper when get runs.
   */
  private final Provider mapperProvider;

  public AllMatchesStateFactory(MatchCenterModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AllMatchesStateReducer get() {
    // The cast assumes the provider was wired with an AllScreenUIMapper; a different type fails
    // here at run time.
    return provideState(module, (AllScreenUIMapper) mapperProvider.get());
  }

  public static AllMatchesStateFactory create(MatchCenterModule module, Provider mapperProvider) {
    return new AllMatchesStateFactory(module, mapperProvider);
  }

  public static AllMatchesStateReducer provideState(MatchCenterModule instance, AllScreenUIMapper mapper) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return (AllMatchesStateReducer) Preconditions.checkNotNullFromProvides(instance.provideAllMatchesState(mapper));
  }
}
