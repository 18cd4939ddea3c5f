/*
 * Builds the statistics tab model from one GetMatchStatisticsByIdQuery match, in the same way the
 * home tab builds its statistics part, using MatchStatisticsMapper for headers and rows.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.core.core_network.GetMatchStatisticsByIdQuery

class MatchStatisticsTabDataMapper(
    private val matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
    private val matchStatisticsNewMapper: MatchStatisticsMapper,
    private val matchTeamLastMatchesMapper: MatchTeamLastMatchesMapper,
) {
    /**
     * When a side is missing, its team header has an empty name and an empty logo.
     */
    fun map(match: GetMatchStatisticsByIdQuery.Match): MatchStatisticsModel =
        MatchStatisticsModel(
            homeTeam = matchStatisticsNewMapper.mapTeam(match.home?.matchTeamShortDataFragment),
            awayTeam = matchStatisticsNewMapper.mapTeam(match.away?.matchTeamShortDataFragment),
            statisticsItems = match.statistics.orEmpty().mapNotNull {
                // Unknown statistic types come back null and are dropped; a null statistics list
                // gives no rows.
                matchStatisticsNewMapper.mapItem(it.type, it.homeValue, it.awayValue)
            },
        )
}
