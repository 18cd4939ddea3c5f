/*
 * Line-up tab data: both squads together with the match events.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.match_events.MatchEvent

/**
 * Squads of both teams of a match. date is the scheduled start as a Unix timestamp in seconds.
 */
data class MatchLineUpData(
    val isStarted: Boolean,
    val date: Int,
    val homeTeam: MatchSquadTeamModel,
    val awayTeam: MatchSquadTeamModel,
    val matchEvents: List<MatchEvent>,
) {
    /**
     * True before kick-off. Note that date counts seconds while other models here use
     * milliseconds, so multiply it by 1000 before comparing.
     */
    val isPreMatch: Boolean
        get() = !isStarted

    /**
     * Line-ups of both teams, home first.
     */
    val players: List<MatchSquadLineUpPlayerModel>
        get() = homeTeam.lineUp.orEmpty() + awayTeam.lineUp.orEmpty()
}
