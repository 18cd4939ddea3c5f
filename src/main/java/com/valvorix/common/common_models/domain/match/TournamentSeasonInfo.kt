/*
 * Holds one season of a tournament for its match filters.
 */
package com.valvorix.common.common_models.domain.match

/**
 * One season of a tournament with its participants and its rounds, grouped by stage.
 */
data class TournamentSeasonInfo(
    val id: String,
    val name: String,
    val participants: List<Participant>,
    val roundGroups: List<RoundGroup>,
) {
    data class Participant(
        val id: String,
        val name: String,
    )

    /**
     * A stage of the season holding its rounds.
     */
    data class RoundGroup(
        val id: String,
        val name: String,
        val rounds: List<Round>,
    )

    /**
     * Unlike the other ids here, a round id is an Int, not a String.
     */
    data class Round(
        val id: Int,
        val name: String,
    )
}
