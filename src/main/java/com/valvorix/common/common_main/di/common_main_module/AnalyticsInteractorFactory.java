/*
 * Supplies AnalyticsInteractor instances to Dagger by asking CommonMainModule.analyticsInteractor
 * for one, feeding it the CommonAnalyticsComponent taken from an injected Provider. The static
 * methods let callers build the factory, or get an instance, without holding a factory object.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.core.analytics.core_analytics_impl.di.CommonAnalyticsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsInteractorFactory implements Factory<AnalyticsInteractor> {
  private final CommonMainModule module;

  private final Provider<CommonAnalyticsComponent> analyticsProvider;

  public AnalyticsInteractorFactory(CommonMainModule module,
      Provider<CommonAnalyticsComponent> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  public static AnalyticsInteractorFactory create(CommonMainModule module,
      Provider<CommonAnalyticsComponent> analyticsProvider) {
    return new AnalyticsInteractorFactory(module, analyticsProvider);
  }

  /**
   * Throws NullPointerException through Dagger's check if the module method returns null, so a
   * null interactor never reaches an injection site.
   */
  public static AnalyticsInteractor provideAnalyticsInteractor(CommonMainModule instance,
      CommonAnalyticsComponent analyticsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.analyticsInteractor(analyticsProvider));
  }

  @Override
  public AnalyticsInteractor get() {
    return provideAnalyticsInteractor(module, analyticsProvider.get());
  }
}
