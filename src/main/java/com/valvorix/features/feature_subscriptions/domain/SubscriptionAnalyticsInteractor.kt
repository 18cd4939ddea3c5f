/*
 * Declares the subscription screen's click events for analytics. Each call takes the profile id,
 * and a period selection may carry no period type.
 */
package com.valvorix.features.feature_subscriptions.domain

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType

/**
 * The subscription screen's clicks, for analytics, each with the id of the user's profile.
 */
interface SubscriptionAnalyticsInteractor {
    fun trackRowsSubscribeClick(profileId: String)

    fun trackTilesSubscribeClick(profileId: String)

    fun trackPeriodTypeSelected(profileId: String, periodType: SubscriptionPeriodType?)
}
