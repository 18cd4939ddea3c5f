package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.MatchItemMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.MatchMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a MatchMapper from a MatchItemMapper, calling the provider each time.
 */
public final class MatchMapperFactory implements Factory {
  private final MatchCenterModule module;

  private final Provider mapperProvider;

  public MatchMapperFactory(MatchCenterModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MatchMapper get() {
    // The cast fails at run time if the provider does not yield a MatchItemMapper.
    return provideMatchMapper(module, (MatchItemMapper) mapperProvider.get());
  }

  public static MatchMapperFactory create(MatchCenterModule module, Provider mapperProvider) {
    return new MatchMapperFactory(module, mapperProvider);
  }

  public static MatchMapper provideMatchMapper(MatchCenterModule instance,
      MatchItemMapper mapper) {
    // Throws if the module returns null.
    return (MatchMapper) Preconditions.checkNotNullFromProvides(instance.provideMatchMapper(mapper));
  }
}
