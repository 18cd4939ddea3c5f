/*
 * Turns a team's rank history into a TeamRank with entries ordered by week ascending, whatever
 * order the server sends.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.core.core_network.GetTeamRankQuery

class TeamStandingsMapper(
    private val commonMapper: CommonMapper,
) {
    /**
     * sortedBy is stable, so two entries for the same week keep their server order.
     */
    fun mapRank(history: List<GetTeamRankQuery.RankHistory>): TeamRank =
        TeamRank(entries = history.sortedBy { it.week }.map { TeamRank.Entry(week = it.week, position = it.position, points = it.points) })
}
