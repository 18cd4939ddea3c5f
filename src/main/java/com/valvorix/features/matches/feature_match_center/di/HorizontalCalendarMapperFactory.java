/*
 * Dagger factory whose only input is MatchCenterModule. get asks the module for a
 * HorizontalCalendarMapper through the static provide method, which throws on a null result.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.HorizontalCalendarMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HorizontalCalendarMapperFactory implements Factory {
  private final MatchCenterModule module;

  public HorizontalCalendarMapperFactory(MatchCenterModule module) {
    this.module = module;
  }

  @Override
  public HorizontalCalendarMapper get() {
    // Nothing is cached here, so each get calls the module again. The component passes this
    // factory on to the horizontal calendar factory.
    return provideHorizontalCalendarMapper(module);
  }

  public static HorizontalCalendarMapperFactory create(MatchCenterModule module) {
    return new HorizontalCalendarMapperFactory(module);
  }

  public static HorizontalCalendarMapper provideHorizontalCalendarMapper(MatchCenterModule instance) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return (HorizontalCalendarMapper) Preconditions.checkNotNullFromProvides(instance.provideHorizontalCalendarMapper());
  }
}
