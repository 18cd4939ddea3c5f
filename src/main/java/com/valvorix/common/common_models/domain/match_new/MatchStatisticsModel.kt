/*
 * Statistics of a match, headed by each team's name and logo.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchStatisticsModel(
    val homeTeam: Team,
    val awayTeam: Team,
    val statisticsItems: List<MatchStatisticsItemModel>,
) {
    data class Team(
        val name: String,
        val logo: String,
    )
}
