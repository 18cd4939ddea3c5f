/*
 * Makes an UpdateManager through CommonMainModule.updateManager, a new one per call, and rejects a
 * null result.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.update.UpdateManager;

import dagger.internal.Preconditions;

/**
 * Makes the update manager; the component calls it for each injected Activity.
 */
public final class UpdateManagerFactory {
  /**
   * Private, so only the static create is used.
   */
  private UpdateManagerFactory() {
  }

  public static UpdateManager create(CommonMainModule module) {
    return Preconditions.checkNotNullFromProvides(module.updateManager());
  }
}
