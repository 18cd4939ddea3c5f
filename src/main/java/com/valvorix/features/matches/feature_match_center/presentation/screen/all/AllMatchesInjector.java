/*
 * Gives AllMatchesFragment its view model factory by writing the field directly. The factory
 * arrives wrapped in a Dagger Lazy, so it is built only when the fragment first calls get.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all;

import androidx.lifecycle.ViewModelProvider;
import dagger.Lazy;

/**
 * Sets the injected fields of AllMatchesFragment.
 */
public final class AllMatchesInjector {
  private AllMatchesInjector() {
  }

  /**
   * The fragment must already exist, and this must run before the fragment reads viewModelFactory,
   * because the field is simply overwritten here.
   */
  public static void inject(AllMatchesFragment instance, Lazy<ViewModelProvider.Factory> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
