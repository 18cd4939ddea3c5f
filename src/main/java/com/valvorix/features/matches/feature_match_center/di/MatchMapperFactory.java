/*
 * Dagger factory that turns a CommonMatchCenterUIMapper into a LiveScreenUIMapper through
 * MatchCenterModule.provideMatchMapper. In the match-center component it sits between
 * matchesDataSourceProvider and LiveMatchesFactory, so the live reducer's mapper comes from the
 * matches data source on every get.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a LiveScreenUIMapper from a CommonMatchCenterUIMapper, calling the provider each time.
 */
public final class MatchMapperFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Must yield a CommonMatchCenterUIMapper; the component passes matchesDataSourceProvider here.
   */
  private final Provider mapperProvider;

  public MatchMapperFactory(MatchCenterModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LiveScreenUIMapper get() {
    // The cast fails at run time if the provider does not yield a CommonMatchCenterUIMapper.
    return provideMatchMapper(module, (CommonMatchCenterUIMapper) mapperProvider.get());
  }

  public static MatchMapperFactory create(MatchCenterModule module, Provider mapperProvider) {
    return new MatchMapperFactory(module, mapperProvider);
  }

  public static LiveScreenUIMapper provideMatchMapper(MatchCenterModule instance,
      CommonMatchCenterUIMapper mapper) {
    // A null from the module becomes a NullPointerException here, so LiveMatchesFactory is never
    // handed null.
    return (LiveScreenUIMapper) Preconditions.checkNotNullFromProvides(instance.provideMatchMapper(mapper));
  }
}
