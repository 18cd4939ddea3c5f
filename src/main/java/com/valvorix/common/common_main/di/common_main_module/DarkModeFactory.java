/*
 * Supplies a DarkModeDetector from CommonMainModule.darkMode, which builds a new DarkModeHolder
 * each time, so every get returns a distinct detector.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the dark mode detector.
 */
public final class DarkModeFactory implements Factory<DarkModeDetector> {
  private final CommonMainModule module;

  public DarkModeFactory(CommonMainModule module) {
    this.module = module;
  }

  @Override
  public DarkModeDetector get() {
    return provideDarkMode(module);
  }

  public static DarkModeFactory create(CommonMainModule module) {
    return new DarkModeFactory(module);
  }

  /**
   * Static, so a detector can be built without keeping a factory; a null result throws
   * NullPointerException.
   */
  public static DarkModeDetector provideDarkMode(CommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.darkMode());
  }
}
