/*
 * Supplies an AnalyticsTracker by handing a Context and an AnalyticsInteractor from their
 * providers to CommonAppModule.analyticsTracker, which returns the tracker held by the
 * interactor's analytics.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the analytics tracker of the push service.
 */
public final class CommonAnalyticsModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final CommonAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsInteractor> analyticsInteractorProvider;

  public CommonAnalyticsModule_ProvideAnalyticsTrackerFactory(CommonAppModule module, Provider<Context> contextProvider, Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Both providers are asked on every call, context first and then the interactor.
    return provideAnalyticsTracker(module, contextProvider.get(), analyticsInteractorProvider.get());
  }

  public static CommonAnalyticsModule_ProvideAnalyticsTrackerFactory create(CommonAppModule module, Provider<Context> contextProvider, Provider<AnalyticsInteractor> analyticsInteractorProvider) {
    return new CommonAnalyticsModule_ProvideAnalyticsTrackerFactory(module, contextProvider, analyticsInteractorProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(CommonAppModule instance, Context context, AnalyticsInteractor analyticsInteractor) {
    // The result is the object found at analyticsInteractor.analytics.tracker, not a new one; a
    // null there throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.analyticsTracker(context, analyticsInteractor));
  }
}
