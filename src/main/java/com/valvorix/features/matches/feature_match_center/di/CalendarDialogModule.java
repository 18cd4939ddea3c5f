/*
 * Static helper that asks MatchCenterModule for a CalendarDialog built from the given
 * FullCalendarUIMapper, and throws NullPointerException if the module returns null.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.CalendarDialog;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.mapper.FullCalendarUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CalendarDialogModule implements Factory {
  /**
   * The component calls this directly, with no Provider in between, each time it injects a
   * MatchCenterMainFragment.
   */
  public static CalendarDialog provideCalendarDialog(MatchCenterModule instance,
      FullCalendarUIMapper calendarUiMapper) {
    return (CalendarDialog) Preconditions.checkNotNullFromProvides(instance.provideCalendarDialog(calendarUiMapper));
  }
}
