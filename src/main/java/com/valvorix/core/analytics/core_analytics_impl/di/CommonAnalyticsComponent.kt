/*
 * Holds the one AnalyticsTracker that is handed on to features.
 */
package com.valvorix.core.analytics.core_analytics_impl.di

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker

class CommonAnalyticsComponent(val tracker: AnalyticsTracker)
