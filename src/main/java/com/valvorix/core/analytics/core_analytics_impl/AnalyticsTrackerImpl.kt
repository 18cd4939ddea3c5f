package com.valvorix.core.analytics.core_analytics_impl

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker

class AnalyticsTrackerImpl : AnalyticsTracker
