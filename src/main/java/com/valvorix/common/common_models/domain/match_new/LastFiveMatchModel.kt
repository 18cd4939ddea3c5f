/*
 * One recent match with both teams and its result.
 */
package com.valvorix.common.common_models.domain.match_new

/**
 * One of a team's recent matches; date is in milliseconds. state is the outcome for the team the
 * list belongs to, null when it is not known.
 */
data class LastFiveMatchModel(
    val id: String,
    val date: Long,
    val homeTeam: LastFiveTeamModel,
    val awayTeam: LastFiveTeamModel,
    val state: State?,
) {
    /**
     * The result seen from the list owner's side: a 2-1 home win counts as LOSS in the away team's
     * list.
     */
    enum class State {
        WIN,
        DRAW,
        LOSS
    }
}
