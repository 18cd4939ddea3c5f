/*
 * Dagger factory that makes a CheckShouldShowSwipeMenuInteractor through MatchCenterModule. Each
 * get() takes a repository from repositoryProvider and calls the module's provide method. Nothing
 * is cached, so every call returns a newly built interactor.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.features.matches.feature_match_center.domain.interactor.all.CheckShouldShowSwipeMenuInteractor;
import com.valvorix.features.matches.feature_match_center.domain.repository.MatchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the interactor that tells whether the swipe hint is still to be shown.
 */
public final class CalendarDataFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Raw Provider. get() casts its value to MatchesRepository, so a provider of another type fails
   * there with ClassCastException.
   */
  private final Provider repositoryProvider;

  public CalendarDataFactory(MatchCenterModule module, Provider repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckShouldShowSwipeMenuInteractor get() {
    return provideCheckShouldShowSwipeMenuInteractor(module, (MatchesRepository) repositoryProvider.get());
  }

  public static CalendarDataFactory create(MatchCenterModule module, Provider repositoryProvider) {
    return new CalendarDataFactory(module, repositoryProvider);
  }

  public static CheckShouldShowSwipeMenuInteractor provideCheckShouldShowSwipeMenuInteractor(MatchCenterModule instance, MatchesRepository repository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null;
    // otherwise the value is returned as is.
    return (CheckShouldShowSwipeMenuInteractor) Preconditions.checkNotNullFromProvides(instance.provideCheckShouldShowSwipeMenuInteractor(repository));
  }
}
