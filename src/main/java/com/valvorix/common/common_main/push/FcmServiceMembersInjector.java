/*
 * Static setters for FCMService's two Lazy fields. Each only assigns, and both must run before the
 * service reads either field.
 */
package com.valvorix.common.common_main.push;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import dagger.Lazy;

/* Injects dependencies into fields of an instance of {@link FCMService}. */
public abstract class FcmServiceMembersInjector {
  public static void injectAnalyticsTracker(FCMService instance, Lazy<AnalyticsTracker> analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectDataSource(FCMService instance, Lazy<PushProvider> dataSource) {
    instance.dataSource = dataSource;
  }
}
