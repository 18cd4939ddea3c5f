/*
 * Dagger factory for MatchCenterPromoBlockUIMapper, the favourite block mapper. Each get() fetches
 * a CommonMatchCenterUIMapper from mapperProvider and lets MatchCenterModule wrap it, so every
 * call yields a new block mapper.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.MatchCenterPromoBlockUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the favourite block mapper from the common match centre mapper.
 */
public final class MatchesDataFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Raw Provider. Its value is cast to CommonMatchCenterUIMapper in get(), and a wrong type throws
   * ClassCastException there.
   */
  private final Provider mapperProvider;

  public MatchesDataFactory(MatchCenterModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MatchCenterPromoBlockUIMapper get() {
    return provideMatchCenterPromoBlockUIMapper(module, (CommonMatchCenterUIMapper) mapperProvider.get());
  }

  public static MatchesDataFactory create(MatchCenterModule module, Provider mapperProvider) {
    return new MatchesDataFactory(module, mapperProvider);
  }

  public static MatchCenterPromoBlockUIMapper provideMatchCenterPromoBlockUIMapper(MatchCenterModule instance, CommonMatchCenterUIMapper commonMapper) {
    // A null from the module's provide method becomes a NullPointerException through
    // checkNotNullFromProvides rather than a null mapper.
    return (MatchCenterPromoBlockUIMapper) Preconditions.checkNotNullFromProvides(instance.provideMatchCenterPromoBlockUIMapper(commonMapper));
  }
}
