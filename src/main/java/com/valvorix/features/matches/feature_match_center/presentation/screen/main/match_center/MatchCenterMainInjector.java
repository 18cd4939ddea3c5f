/*
 * Sets the three injected fields of MatchCenterMainFragment by writing them directly. The view
 * model factory and the screens counter come wrapped in a Dagger Lazy, so each is built only on
 * its first get. The calendar dialog is handed over as a finished instance. Each method overwrites
 * one field only, so the three can run in any order, as long as all finish before the fragment
 * reads them.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center;

import androidx.lifecycle.ViewModelProvider;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.calendar.CalendarDialog;
import dagger.Lazy;

/**
 * Sets the injected fields of MatchCenterMainFragment.
 */
public final class MatchCenterMainInjector {
  private MatchCenterMainInjector() {
  }

  public static void injectPresenter(MatchCenterMainFragment instance,
      Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Unlike the other two fields, the dialog is not wrapped in Lazy, so it already exists when it
   * is injected.
   */
  public static void injectCalendarDialog(MatchCenterMainFragment instance,
      CalendarDialog calendarDialog) {
    instance.calendarDialog = calendarDialog;
  }

  public static void injectScreensCounter(MatchCenterMainFragment instance,
      Lazy<ScreensCounter> screensCounter) {
    instance.screensCounter = screensCounter;
  }
}
