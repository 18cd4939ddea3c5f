/*
 * Filter choices for a team's match list, where rounds tie each season to its tournaments.
 */
package com.valvorix.common.common_models.domain.match

/**
 * Filters of a team's matches: the seasons it played, oldest first, and the tournaments of those
 * seasons. Each season lists its rounds with the tournament each belongs to.
 */
data class TeamFilterData(
    val seasons: List<Season>,
    val tournaments: List<Tournament>,
) {
    data class Season(
        val id: String,
        val rounds: List<Round>,
    )

    /**
     * tournamentId names an entry of tournaments, where that tournament's display name is kept.
     */
    data class Round(
        val id: String,
        val tournamentId: String,
    )

    data class Tournament(
        val id: String,
        val name: String,
    )
}
