/*
 * Groups the form guide of a match: one list of recent matches per side, and a Details header made
 * of a title, a subtitle and a tag.
 */
package com.valvorix.common.common_models.domain.match_new

/**
 * Recent matches of both teams of a match: matches belong to team, otherMatches to its opponent.
 */
data class LastFiveModel(
    val team: LastFiveTeamModel,
    val matches: List<LastFiveMatchModel>,
    val otherMatches: List<LastFiveMatchModel>,
    val details: Details,
) {
    data class Details(
        val title: String,
        val subtitle: String,
        val tag: String,
    )
}
