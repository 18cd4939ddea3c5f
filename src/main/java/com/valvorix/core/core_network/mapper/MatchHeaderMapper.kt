/*
 * Builds the MatchDetails for a match header from the header query. State and start time come from
 * MatchHelperMapper, and each side's team comes from its short-data fragment through mapTeam.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchDetails
import com.valvorix.core.core_network.GetMatchHeaderQuery
import com.valvorix.core.core_network.fragment.MatchTeamShortDataFragment

class MatchHeaderMapper(
    private val matchHelperMapper: MatchHelperMapper,
) {
    /**
     * Null when the match or either of its teams is missing. Scores stay null until the match has
     * started.
     */
    fun map(match: GetMatchHeaderQuery.Match?): MatchDetails? {
        match ?: return null
        // The state is worked out once and passed to both teams, so home and away scores follow
        // the same rule.
        val state = matchHelperMapper.mapMatchStatus(match.matchStatus)
        // homeTeam is evaluated before awayTeam, and either ?: return null leaves map at once, so
        // no partial MatchDetails is built. A missing subscription flag counts as not subscribed.
        return MatchDetails(
            id = match.id,
            state = state,
            startTime = matchHelperMapper.mapStartTime(match.scheduledAtStamp),
            tournamentName = match.tournament?.name.orEmpty(),
            homeTeam = mapTeam(match.home?.matchTeamShortDataFragment, state) ?: return null,
            awayTeam = mapTeam(match.away?.matchTeamShortDataFragment, state) ?: return null,
            isSubscribed = match.isUserSubscribed ?: false,
        )
    }

    private fun mapTeam(side: MatchTeamShortDataFragment?, state: MatchState): MatchDetails.Team? {
        val team = side?.team ?: return null
        // The score is null when the match has not started and otherwise side.score ?: 0, e.g. a
        // live match with no score shows 0, while a not-started match gets null even if a score is
        // sent.
        return MatchDetails.Team(
            id = team.id,
            name = team.name,
            logo = team.logo?.main.orEmpty(),
            score = if (state == MatchState.MATCH_NOT_STARTED) null else side.score ?: 0,
        )
    }
}
