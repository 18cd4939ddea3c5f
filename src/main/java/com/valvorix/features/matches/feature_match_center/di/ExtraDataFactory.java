/*
 * Dagger factory for SaveShownSwipeMenuPropertyInteractor. get() pulls a MatchesRepository from
 * the stored provider and hands it to the module's provide method. No instance is kept, so each
 * get() builds a new interactor around whatever repository the provider gives.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.SaveShownSwipeMenuPropertyInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the interactor that remembers that the swipe hint was shown.
 */
public final class ExtraDataFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Untyped provider. Its value is cast to MatchesRepository in get(), where a wrong type throws
   * ClassCastException.
   */
  private final Provider repositoryProvider;

  public ExtraDataFactory(MatchCenterModule module, Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveShownSwipeMenuPropertyInteractor get() {
    return provideSaveShownSwipeMenuPropertyInteractor(module, (MatchesRepository) repositoryProvider.get());
  }

  public static ExtraDataFactory create(MatchCenterModule module, Provider repositoryProvider) {
    return new ExtraDataFactory(module, repositoryProvider);
  }

  public static SaveShownSwipeMenuPropertyInteractor provideSaveShownSwipeMenuPropertyInteractor(MatchCenterModule instance, MatchesRepository repository) {
    // Static so the provide call works without a factory instance. A null from the module triggers
    // NullPointerException through checkNotNullFromProvides.
    return (SaveShownSwipeMenuPropertyInteractor) Preconditions.checkNotNullFromProvides(instance.provideSaveShownSwipeMenuPropertyInteractor(repository));
  }
}
