/*
 * Holds ready strings and flags so the screen does no formatting; MatchHeaderUIMapper fills it.
 */
package com.valvorix.features.match.feature_match_header.presentation.models

/**
 * What the match header shows: the tournament, both teams, the score or start time and the state
 * of the subscribe and favourite buttons.
 */
data class MatchHeaderData(
    val matchId: String,
    val tournamentName: String,
    val status: String,
    val score: String,
    val homeTeam: Team,
    val awayTeam: Team,
    val isSubscribed: Boolean,
    val isFavorite: Boolean,
) {
    /**
     * A team's id, name and logo, copied from the match details.
     */
    data class Team(
        val id: String,
        val name: String,
        val logo: String,
    )
}
