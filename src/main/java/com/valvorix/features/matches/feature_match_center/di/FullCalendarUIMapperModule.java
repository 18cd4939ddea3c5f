/*
 * Static helper that asks MatchCenterModule for a FullCalendarUIMapper and throws
 * NullPointerException if the module returns null.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.mapper.FullCalendarUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FullCalendarUIMapperModule implements Factory {
  /**
   * No caching: each calendar dialog the component builds goes through this call again.
   */
  public static FullCalendarUIMapper provideFullCalendarUIMapper(MatchCenterModule instance) {
    return (FullCalendarUIMapper) Preconditions.checkNotNullFromProvides(instance.provideFullCalendarUIMapper());
  }
}
