/*
 * Turns the squad-tab query result into a match state model. It takes each side's squad and
 * team-info fragments and passes them, with the scheduledAtStamp value and the events, to
 * MatchDataMapper.mapMatch. It then wraps that result together with the mapped match status.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchStateModel
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery

class MatchResponseMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val matchSquadDataMapper: MatchDataMapper,
) {

    /**
     * Null input gives null. A null lineup result still yields a state model, with matchDetails
     * set to null.
     */
    fun mapResponse(statMatch: GetMatchSquadTabDataQuery.StatMatch?): MatchStateModel? {
        return statMatch?.let { statMatchQuery ->
            val home = statMatchQuery.home?.matchSquadTeamFragment
            val away = statMatchQuery.away?.matchSquadTeamFragment
            val homeInfo = statMatchQuery.home?.team?.matchTeamInfoFragment
            val awayInfo = statMatchQuery.away?.team?.matchTeamInfoFragment
            val matchSquadData = matchSquadDataMapper.mapMatch(
                homeMatchInfo = home,
                awayMatchInfo = away,
                homeTeamInfo = homeInfo,
                awayTeamInfo = awayInfo,
                date = statMatchQuery.scheduledAtStamp,
                matchEvents = statMatchQuery.matchEvents
            )
            MatchStateModel(
                matchId = statMatchQuery.id,
                matchState = matchHelperMapper.mapMatchStatus(statMatchQuery.matchStatus),
                matchDetails = matchSquadData
            )
        }
    }
}
