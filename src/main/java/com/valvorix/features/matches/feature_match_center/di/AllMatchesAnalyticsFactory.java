/*
 * Dagger factory that produces an AllMatchesAnalyticsInteractor. It reads an AnalyticsTracker from
 * its provider and passes it to MatchCenterModule.provideAllMatchesAnalyticsInteractor. Nothing is
 * cached, so each get reads the provider again and asks the module again. The static provide
 * method rejects a null result.
 */
package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AllMatchesAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AllMatchesAnalyticsFactory implements Factory {
  private final MatchCenterModule module;

  /**
   * Must yield an AnalyticsTracker; get casts the provider's value to that type, and any other
   * type fails with ClassCastException.
   */
  private final Provider mapperProvider;

  public AllMatchesAnalyticsFactory(MatchCenterModule module, Provider mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AllMatchesAnalyticsInteractor get() {
    return provideAllMatchesAnalytics(module, (AnalyticsTracker) mapperProvider.get());
  }

  public static AllMatchesAnalyticsFactory create(MatchCenterModule module, Provider mapperProvider) {
    return new AllMatchesAnalyticsFactory(module, mapperProvider);
  }

  public static AllMatchesAnalyticsInteractor provideAllMatchesAnalytics(MatchCenterModule instance,
      AnalyticsTracker analytics) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return (AllMatchesAnalyticsInteractor) Preconditions.checkNotNullFromProvides(instance.provideAllMatchesAnalyticsInteractor(analytics));
  }
}
