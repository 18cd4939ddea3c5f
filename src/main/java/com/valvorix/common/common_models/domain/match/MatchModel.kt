/*
 * A teaser match carrying lines from several bookmakers beside each side's goals; MatchTeam reuses
 * Match.Team for team identity.
 */
package com.valvorix.common.common_models.domain.match

/**
 * A match with bookmaker odds, for match teasers. timeMs is the start in milliseconds; when
 * isOnlyDate is set only its day is known.
 */
data class MatchModel(
    val id: String,
    val state: MatchState,
    val timeMs: Long,
    val isOnlyDate: Boolean,
    val liveMinute: Int,
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val odds: List<Odds>,
) {
    /**
     * hasFlag tells that the team icon is a national flag.
     */
    data class MatchTeam(
        val team: Match.Team,
        val goals: Int,
        val penaltyGoals: Int,
        val hasFlag: Boolean,
    )

    /**
     * One bookmaker's line over home, draw and away; each odd is null when that bookmaker gives
     * none for the outcome, so a row can be partly empty.
     */
    data class Odds(
        val bookmaker: String,
        val homeOdd: Float?,
        val drawOdd: Float?,
        val awayOdd: Float?,
    )
}
