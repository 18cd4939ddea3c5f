/*
 * Static setters that fill each injected field of BaseClubMainFragment, including screen and
 * fragmentViewModel inherited from BaseFlagmanMainFragment. Each only assigns a field. All four
 * must run before the fragment reads them, since a lateinit field throws when read unset.
 */
package com.valvorix.common.common_main.presentation;

import com.valvorix.common.common_main.presentation.control.AppTypeControl;
import com.valvorix.common.common_main.presentation.screen.Screen;
import com.valvorix.common.common_main.presentation.view_model.FragmentViewModel;
import dagger.Lazy;

/* Injects dependencies into fields of an instance of {@link BaseClubMainFragment}. */
public abstract class ClubMainFragmentMembersInjector {
  public static void injectResourcePresenter(BaseClubMainFragment instance,
      ResourcePresenter resourcePresenter) {
    instance.resourcePresenter = resourcePresenter;
  }

  public static void injectAppTypeControl(BaseClubMainFragment instance,
      AppTypeControl appTypeControl) {
    instance.appTypeControl = appTypeControl;
  }

  public static void injectScreen(BaseClubMainFragment instance, Lazy<Screen> screen) {
    instance.screen = screen;
  }

  public static void injectFragmentViewModel(BaseClubMainFragment instance,
      Lazy<FragmentViewModel> fragmentViewModel) {
    instance.fragmentViewModel = fragmentViewModel;
  }
}
