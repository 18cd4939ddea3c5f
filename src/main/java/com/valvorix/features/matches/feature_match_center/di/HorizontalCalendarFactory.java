/*
 * Dagger factory that turns a HorizontalCalendarMapper into a MatchCenterStateReducer through
 * MatchCenterModule.provideMatchCenterStateReducer. The mapper is fetched from mapperProvider on
 * each call, and the factory itself holds only the module and that provider.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.HorizontalCalendarMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a new MatchCenterStateReducer on each get(), from the calendar mapper the provider supplies.
 */
public final class HorizontalCalendarFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Raw Provider. Its value is cast to HorizontalCalendarMapper in get(), and a provider of
   * another type fails there with ClassCastException.
   */
  private final Provider mapperProvider;

  public HorizontalCalendarFactory(MatchCenterModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MatchCenterStateReducer get() {
    return provideMatchCenterStateReducer(module, (HorizontalCalendarMapper) mapperProvider.get());
  }

  public static HorizontalCalendarFactory create(MatchCenterModule module, Provider mapperProvider) {
    return new HorizontalCalendarFactory(module, mapperProvider);
  }

  public static MatchCenterStateReducer provideMatchCenterStateReducer(MatchCenterModule instance, HorizontalCalendarMapper mapper) {
    // Wraps the module call so a null reducer becomes a NullPointerException at once instead of
    // reaching the match centre screen.
    return (MatchCenterStateReducer) Preconditions.checkNotNullFromProvides(instance.provideMatchCenterStateReducer(mapper));
  }
}
