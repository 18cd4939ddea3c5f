/*
 * Forwards tag-matches screen events to an AnalyticsTracker. Ad clicks and ad impressions become
 * events keyed by the ad unit id. Opening a tag calendar becomes a screen event whose type depends
 * on the tag category.
 */
package com.valvorix.features.tags.feature_tag_matches.domain.interactor.analytics

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.CalendarAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdClickAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.ProgrammaticAdShownAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentCalendarScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TeamCalendarAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentCalendarAnalyticsParam

internal class TagMatchesAnalyticsImpl(
    private val analytics: AnalyticsTracker,
) : TagMatchesAnalytics {

    /**
     * Each call sends exactly one event, with the ad unit id passed through unchanged.
     */
    override fun trackProgrammaticAdClick(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdClickAnalyticsEvent(adUnitId))
    }

    override fun trackProgrammaticAdShown(adUnitId: String) {
        analytics.trackEvent(ProgrammaticAdShownAnalyticsEvent(adUnitId))
    }

    override fun trackTagCalendarScreen(tagId: String, tagCategory: TagCategory) {
        // Football teams and tournaments each get their own screen model, and both wrap the same
        // calendar parameter built from tagId. Any other category hits the else branch, returns
        // early and tracks nothing.
        val screen: AnalyticsScreen = when (tagCategory) {
            TagCategory.FOOTBALL_TEAM ->
                TagTeamCalendarScreenAnalytics(
                    TeamCalendarAnalyticsParam(commonParam = CalendarAnalyticsParam(tagId))
                )

            TagCategory.FOOTBALL_TOURNAMENT ->
                TagTournamentCalendarScreenAnalytics(
                    TournamentCalendarAnalyticsParam(
                        commonParam = CalendarAnalyticsParam(tagId)
                    )
                )

            else -> return
        }
        // Reached only for the two football categories, so each such call records exactly one
        // screen.
        analytics.trackScreen(screen)
    }
}
