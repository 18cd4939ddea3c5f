/*
 * Dagger factory for MatchShortTeaserUIMapper. get() fetches a ResourceManager from its provider
 * and passes it to MatchCenterModule.provideMatchShortTeaserUIMapper, which adds the
 * DateTimeUIUtils object itself. Each call builds a new teaser mapper.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the match teaser mapper from the resource manager.
 */
public final class ResourceFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Raw Provider. Its value is cast to ResourceManager in get(), and a wrong type fails there with
   * ClassCastException.
   */
  private final Provider resourceManagerProvider;

  public ResourceFactory(MatchCenterModule module, Provider resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MatchShortTeaserUIMapper get() {
    return provideMatchShortTeaserUIMapper(module, (ResourceManager) resourceManagerProvider.get());
  }

  public static ResourceFactory create(MatchCenterModule module, Provider resourceManagerProvider) {
    return new ResourceFactory(module, resourceManagerProvider);
  }

  public static MatchShortTeaserUIMapper provideMatchShortTeaserUIMapper(MatchCenterModule instance, ResourceManager resourceManager) {
    // A null from the module becomes a NullPointerException through checkNotNullFromProvides.
    return (MatchShortTeaserUIMapper) Preconditions.checkNotNullFromProvides(instance.provideMatchShortTeaserUIMapper(resourceManager));
  }
}
