/*
 * Dagger factory for AllScreenUIMapper, the All matches list mapper. get() fetches a
 * CommonMatchCenterUIMapper and a MatchCenterPromoBlockUIMapper from two providers and passes them
 * to MatchCenterModule.provideAllScreenUIMapper. Nothing is cached, so each call asks both
 * providers again and returns a newly built mapper.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.AllScreenUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.CommonMatchCenterUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.mapper.MatchCenterPromoBlockUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the All matches list mapper from the common and favourite block mappers.
 */
public final class MatchesRepositoryFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Untyped provider, cast to CommonMatchCenterUIMapper in get(). A provider of another type fails
   * there with ClassCastException.
   */
  private final Provider commonMapperProvider;

  /**
   * Untyped provider for the favourite block mapper, cast to MatchCenterPromoBlockUIMapper. The
   * constructor and create take it second, after the common mapper provider.
   */
  private final Provider promoBlockMapperProvider;

  public MatchesRepositoryFactory(MatchCenterModule module, Provider commonMapperProvider, Provider promoBlockMapperProvider) {
    this.module = module;
    this.commonMapperProvider = commonMapperProvider;
    this.promoBlockMapperProvider = promoBlockMapperProvider;
  }

  @Override
  public AllScreenUIMapper get() {
    return provideAllScreenUIMapper(module, (CommonMatchCenterUIMapper) commonMapperProvider.get(), (MatchCenterPromoBlockUIMapper) promoBlockMapperProvider.get());
  }

  public static MatchesRepositoryFactory create(MatchCenterModule module, Provider commonMapperProvider, Provider promoBlockMapperProvider) {
    return new MatchesRepositoryFactory(module, commonMapperProvider, promoBlockMapperProvider);
  }

  public static AllScreenUIMapper provideAllScreenUIMapper(MatchCenterModule instance, CommonMatchCenterUIMapper commonMapper, MatchCenterPromoBlockUIMapper promoBlockMapper) {
    // Rejects a null from the module with NullPointerException, so the All list never receives a
    // null mapper.
    return (AllScreenUIMapper) Preconditions.checkNotNullFromProvides(instance.provideAllScreenUIMapper(commonMapper, promoBlockMapper));
  }
}
