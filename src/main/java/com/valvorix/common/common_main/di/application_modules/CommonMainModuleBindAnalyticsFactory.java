/*
 * Supplies an AnalyticsTracker by taking an AnalyticsTrackerImpl from the held provider and
 * passing it through CommonMainModule.bindAnalytics, which returns the same object typed as the
 * interface. The static bindAnalytics helper makes the actual call and throws NullPointerException
 * via checkNotNullFromProvides if the module returns null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.analytics.core_analytics_impl.AnalyticsTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindAnalyticsFactory implements Factory<AnalyticsTracker> {
    private final CommonMainModule module;
    private final Provider<AnalyticsTrackerImpl> analyticsImplProvider;

    public CommonMainModuleBindAnalyticsFactory(CommonMainModule module, Provider<AnalyticsTrackerImpl> analyticsImplProvider) {
        this.module = module;
        this.analyticsImplProvider = analyticsImplProvider;
    }

    @Override
    public AnalyticsTracker get() {
        // The provider is asked again on every get(); nothing is cached here, so instance reuse is
        // up to that provider.
        return bindAnalytics(module, analyticsImplProvider.get());
    }

    public static CommonMainModuleBindAnalyticsFactory create(CommonMainModule module, Provider<AnalyticsTrackerImpl> analyticsImplProvider) {
        return new CommonMainModuleBindAnalyticsFactory(module, analyticsImplProvider);
    }

    public static AnalyticsTracker bindAnalytics(CommonMainModule instance, AnalyticsTrackerImpl analyticsImpl) {
        return Preconditions.checkNotNullFromProvides(instance.bindAnalytics(analyticsImpl));
    }
}
