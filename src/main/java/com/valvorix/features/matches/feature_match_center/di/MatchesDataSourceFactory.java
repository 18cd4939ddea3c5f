/*
 * Dagger factory for CommonMatchCenterUIMapper. get() pulls a ResourceManager and a
 * MatchShortTeaserUIMapper from their providers, in that order, and passes both to
 * MatchCenterModule.provideCommonMatchCenterUIMapper. The factory keeps no result, so each get()
 * builds a new mapper and asks both providers again.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the mapper of tournament headings and match teasers shared by the All and Live lists.
 */
public final class MatchesDataSourceFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Untyped provider for the resource manager. get() casts its value to ResourceManager and throws
   * ClassCastException on any other type.
   */
  private final Provider resourceManagerProvider;

  /**
   * Untyped provider for the teaser mapper, cast to MatchShortTeaserUIMapper in get(). Swapping
   * the two providers in create would fail at those casts.
   */
  private final Provider teaserMapperProvider;

  public MatchesDataSourceFactory(MatchCenterModule module, Provider resourceManagerProvider, Provider teaserMapperProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.teaserMapperProvider = teaserMapperProvider;
  }

  @Override
  public CommonMatchCenterUIMapper get() {
    return provideCommonMatchCenterUIMapper(module, (ResourceManager) resourceManagerProvider.get(), (MatchShortTeaserUIMapper) teaserMapperProvider.get());
  }

  public static MatchesDataSourceFactory create(MatchCenterModule module, Provider resourceManagerProvider, Provider teaserMapperProvider) {
    return new MatchesDataSourceFactory(module, resourceManagerProvider, teaserMapperProvider);
  }

  public static CommonMatchCenterUIMapper provideCommonMatchCenterUIMapper(MatchCenterModule instance, ResourceManager resourceManager, MatchShortTeaserUIMapper matchShortTeaserUIMapper) {
    // Static so the mapper can be built without a factory. checkNotNullFromProvides turns a null
    // from the module into NullPointerException.
    return (CommonMatchCenterUIMapper) Preconditions.checkNotNullFromProvides(instance.provideCommonMatchCenterUIMapper(resourceManager, matchShortTeaserUIMapper));
  }
}
