/*
 * Dagger factory for AllMatchesInteractor, the interactor that loads match centre days. get()
 * takes a MatchesRepository from repositoryProvider and passes it to
 * MatchCenterModule.provideAllMatchesInteractor, which constructs a new interactor each time it
 * runs.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.all.AllMatchesInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the interactor that loads the match centre days; the component caches it with DoubleCheck.
 */
public final class MatchCenterDataSourceFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Untyped provider. get() casts its result to MatchesRepository and throws ClassCastException on
   * any other type.
   */
  private final Provider repositoryProvider;

  public MatchCenterDataSourceFactory(MatchCenterModule module, Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllMatchesInteractor get() {
    return provideAllMatchesInteractor(module, (MatchesRepository) repositoryProvider.get());
  }

  public static MatchCenterDataSourceFactory create(MatchCenterModule module, Provider repositoryProvider) {
    return new MatchCenterDataSourceFactory(module, repositoryProvider);
  }

  public static AllMatchesInteractor provideAllMatchesInteractor(MatchCenterModule instance, MatchesRepository repository) {
    // checkNotNullFromProvides rejects a null from the module with NullPointerException, so
    // callers never get a null interactor.
    return (AllMatchesInteractor) Preconditions.checkNotNullFromProvides(instance.provideAllMatchesInteractor(repository));
  }
}
