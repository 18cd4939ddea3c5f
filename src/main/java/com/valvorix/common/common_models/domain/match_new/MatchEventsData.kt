/*
 * Timeline widget data: both teams' names, short names and logos, and the ordered events.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.match_events.MatchEvent

/**
 * The timeline of one match. Events of a live match read newest first, all others in match order.
 */
data class MatchEventsData(
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamShortName: String,
    val awayTeamShortName: String,
    val homeTeamLogo: String = "",
    val awayTeamLogo: String = "",
    val isMatchProcess: Boolean,
    val matchEvents: List<MatchEvent>,
) {
    /**
     * Derived from isMatchProcess: a live match gives false and is read newest first; any other
     * match gives true.
     */
    val isAscending: Boolean
        get() = !isMatchProcess
}
