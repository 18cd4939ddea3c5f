/*
 * Builds an AppTypeControl from the AppTypeHolder through CommonMainModule.appTypeControl and
 * rejects a null result.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.control.AppTypeControl;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;

import dagger.internal.Preconditions;

/**
 * Makes the club main screen's app type control; the component calls it for each injected fragment.
 */
public final class AppTypeControlFactory {
  /**
   * The private constructor leaves the static create as the only entry point.
   */
  private AppTypeControlFactory() {
  }

  public static AppTypeControl create(CommonMainModule module, AppTypeHolder appTypeHolder) {
    return Preconditions.checkNotNullFromProvides(module.appTypeControl(appTypeHolder));
  }
}
