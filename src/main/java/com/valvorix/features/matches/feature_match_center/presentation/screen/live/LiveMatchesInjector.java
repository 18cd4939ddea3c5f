/*
 * Gives LiveMatchesFragment its view model factory by writing the field directly, wrapped in a
 * Dagger Lazy so it is built only on first get.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.live;

import androidx.lifecycle.ViewModelProvider;
import dagger.Lazy;

/**
 * Sets the injected fields of LiveMatchesFragment.
 */
public final class LiveMatchesInjector {
  private LiveMatchesInjector() {
  }

  /**
   * Overwrites the field with no checks. It has to run before the fragment first reads
   * viewModelFactory.
   */
  public static void inject(LiveMatchesFragment instance, Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
