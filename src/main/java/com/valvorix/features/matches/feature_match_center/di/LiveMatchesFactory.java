/*
 * Dagger factory that produces a LiveMatchesReducer. get reads a LiveScreenUIMapper from its
 * provider and passes it to MatchCenterModule.provideLiveMatchesReducer through the static
 * provideLiveMatchesPresenter. The component wires it with the MatchMapperFactory provider, which
 * is not cached, so each get builds a mapper through that factory first.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.presentation.mapper.LiveScreenUIMapper;
import com.valvorix.features.matches.feature_match_center.presentation.screen.live.LiveMatchesReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LiveMatchesFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Must produce a LiveScreenUIMapper; the component supplies matchMapperProvider here.
   */
  private final Provider mapperProvider;

  public LiveMatchesFactory(MatchCenterModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LiveMatchesReducer get() {
    // The cast requires the provider to yield a LiveScreenUIMapper.
    return provideLiveMatchesPresenter(module, (LiveScreenUIMapper) mapperProvider.get());
  }

  public static LiveMatchesFactory create(MatchCenterModule module, Provider mapperProvider) {
    return new LiveMatchesFactory(module, mapperProvider);
  }

  public static LiveMatchesReducer provideLiveMatchesPresenter(MatchCenterModule instance,
      LiveScreenUIMapper mapper) {
    // A null from the module method becomes a NullPointerException here, so callers never receive
    // null.
    return (LiveMatchesReducer) Preconditions.checkNotNullFromProvides(instance.provideLiveMatchesReducer(mapper));
  }
}
