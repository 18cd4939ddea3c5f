/*
 * Builds the match main-tab response from one GetMatchHomeTabDataQuery match plus page text passed
 * in separately. State and start time come from MatchHelperMapper, team headers and statistic rows
 * come from MatchStatisticsMapper, and the timeline comes from the CoreNetworkMapper held as
 * matchEventsMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.core.core_network.GetMatchHomeTabDataQuery
import com.valvorix.core.core_network.models.match.MatchHomeTabResponse

class MatchHomeTabDataMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val matchStatisticsMapper: MatchStatisticsMapper,
    private val matchEventsMapper: CoreNetworkMapper,
) {
    /**
     * content is copied exactly as given, null included, and matchId is taken straight from the
     * query match.
     */
    fun map(match: GetMatchHomeTabDataQuery.Match, content: String?): MatchHomeTabResponse =
        MatchHomeTabResponse(
            matchId = match.id,
            matchState = matchHelperMapper.mapMatchStatus(match.matchStatus),
            startTime = matchHelperMapper.mapStartTime(match.scheduledAtStamp),
            statistics = MatchStatisticsModel(
                homeTeam = matchStatisticsMapper.mapTeam(match.home?.matchTeamShortDataFragment),
                awayTeam = matchStatisticsMapper.mapTeam(match.away?.matchTeamShortDataFragment),
                statisticsItems = match.statistics.orEmpty().mapNotNull {
                    // mapItem returns null for an unknown statistic type, so mapNotNull drops that
                    // row; a null statistics list gives an empty list.
                    matchStatisticsMapper.mapItem(it.type, it.homeValue, it.awayValue)
                },
            ),
            events = matchEventsMapper.mapMatchEvents(match.matchEvents),
            content = content,
        )
}
