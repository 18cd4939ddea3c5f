/*
 * Plain data holder for the table tab; rows stay in the order the mapper received them.
 */
package com.valvorix.core.core_network.models.match

/**
 * The table tab of a match: the total standings of the match's round, with the ids of the two teams
 * of the match so that their rows can be marked.
 */
data class MatchTableTabResponse(
    val tournamentName: String,
    val roundName: String,
    val homeTeamId: String?,
    val awayTeamId: String?,
    val rows: List<Row>,
) {
    /**
     * One standings line: teamLogo is empty rather than null when there is no picture, and goals
     * for and against are kept separately.
     */
    data class Row(
        val rank: Int,
        val teamId: String,
        val teamName: String,
        val teamLogo: String,
        val played: Int,
        val win: Int,
        val draw: Int,
        val loss: Int,
        val goalsFor: Int,
        val goalsAgainst: Int,
        val points: Int,
    )
}
