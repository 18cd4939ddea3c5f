/*
 * Playoff tree of a tournament: rounds hold duels, and duels hold their matches; every level keeps
 * an id, so the match's round can be found among rounds.
 */
package com.valvorix.common.common_models.domain.match_new

/**
 * The playoff rounds of the match's tournament; id is the round the match belongs to.
 */
data class MatchTableDetails(
    val id: String,
    val rounds: List<Round>,
) {
    /**
     * A playoff round; duels lists its pairings.
     */
    data class Round(
        val id: String,
        val name: String,
        val duels: List<Duel>,
    )

    /**
     * Two teams meeting in a round, over one or more matches; the scores are the duel's totals.
     */
    data class Duel(
        val id: String,
        val homeTeam: Team,
        val awayTeam: Team,
        val matches: List<Match>,
    )

    /**
     * Within a Duel, score is the team's total over all its matches: a team that wins 2-1 and then
     * draws 1-1 has a score of 3.
     */
    data class Team(
        val id: String,
        val name: String,
        val logo: String,
        val score: Int?,
    )

    /**
     * startTime is in milliseconds; the scores are null before the match.
     */
    data class Match(
        val id: String,
        val startTime: Long,
        val homeScore: Int?,
        val awayScore: Int?,
    )
}
