/*
 * Defines the events of ad placements and the screens of a tag page's calendar tabs. Each one
 * fixes its event name and builds its parameter map from its constructor argument. The team and
 * tournament screens both read tagId through the shared CalendarAnalyticsParam. With tagId "42",
 * TagTeamCalendarScreenAnalytics gives the name tag_team_calendar and the params {tag_id=42}.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class ProgrammaticAdClickAnalyticsEvent(adUnitId: String) :
    AnalyticsEvent("programmatic_ad_click", mapOf("ad_unit_id" to adUnitId))

class ProgrammaticAdShownAnalyticsEvent(adUnitId: String) :
    AnalyticsEvent("programmatic_ad_shown", mapOf("ad_unit_id" to adUnitId))

data class CalendarAnalyticsParam(val tagId: String)

data class TeamCalendarAnalyticsParam(val commonParam: CalendarAnalyticsParam)

data class TournamentCalendarAnalyticsParam(val commonParam: CalendarAnalyticsParam)

/** The matches tab of a team's tag page. */
class TagTeamCalendarScreenAnalytics(param: TeamCalendarAnalyticsParam) :
    AnalyticsScreen("tag_team_calendar", mapOf("tag_id" to param.commonParam.tagId))

/** The matches tab of a tournament's tag page. */
class TagTournamentCalendarScreenAnalytics(param: TournamentCalendarAnalyticsParam) :
    AnalyticsScreen("tag_tournament_calendar", mapOf("tag_id" to param.commonParam.tagId))
