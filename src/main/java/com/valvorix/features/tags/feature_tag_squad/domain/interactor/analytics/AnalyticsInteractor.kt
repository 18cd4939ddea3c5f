/*
 * Sends one analytics event that names the squad tab and carries the tag id under tag_id.
 * TagSquadComponent hands it to SquadViewModel.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor.analytics

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent

/**
 * Reports that the squad tab of a tag was shown.
 */
interface AnalyticsInteractor {
    operator fun invoke(tagId: String)
}

class AnalyticsInteractorImpl(private val tracker: AnalyticsTracker) : AnalyticsInteractor {
    override fun invoke(tagId: String) = tracker.trackEvent(AnalyticsEvent("tag_squad_shown", mapOf("tag_id" to tagId)))
}
