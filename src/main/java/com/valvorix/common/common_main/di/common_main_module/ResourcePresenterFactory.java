/*
 * Builds a ResourcePresenter from a ResourceManager through CommonMainModule.resourcePresenter and
 * rejects a null result.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.ResourcePresenter;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Preconditions;

/**
 * Makes the club main screen's texts presenter; the component calls it for each injected fragment.
 */
public final class ResourcePresenterFactory {
  /**
   * No instances: the static create is the only way in.
   */
  private ResourcePresenterFactory() {
  }

  public static ResourcePresenter create(CommonMainModule module, ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(module.resourcePresenter(resourceManager));
  }
}
