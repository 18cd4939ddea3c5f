/*
 * Static setters for the two injected fields of BaseFlagmanMainFragment. Each only assigns the
 * Lazy wrapper, so nothing is built until get() is called.
 */
package com.valvorix.common.common_main.presentation;

import com.valvorix.common.common_main.presentation.screen.Screen;
import com.valvorix.common.common_main.presentation.view_model.FragmentViewModel;
import dagger.Lazy;

/* Injects dependencies into fields of an instance of {@link BaseFlagmanMainFragment}. */
public abstract class FlagmanMainFragmentMembersInjector {
  public static void injectScreen(BaseFlagmanMainFragment instance, Lazy<Screen> screen) {
    instance.screen = screen;
  }

  public static void injectFragmentViewModel(BaseFlagmanMainFragment instance,
      Lazy<FragmentViewModel> fragmentViewModel) {
    instance.fragmentViewModel = fragmentViewModel;
  }
}
