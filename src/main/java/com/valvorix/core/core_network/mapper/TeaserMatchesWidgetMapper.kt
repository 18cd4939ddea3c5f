/*
 * Builds a MatchModel for the matches widget by reusing the teaser conversion and adding bookmaker
 * odds. Each team is marked as having no flag.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match.MatchModel
import com.valvorix.core.core_network.GetMatchesQuery

class TeaserMatchesWidgetMapper(
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val commonMapper: CommonMapper,
    private val matchHelperMapper: MatchHelperMapper,
) {
    /**
     * Null when either team is missing, as for teaser matches. The answer names no team type, so no
     * icon is taken for a flag.
     */
    fun map(match: GetMatchesQuery.Match): MatchModel? {
        // State, time, minute and teams are copied from the teaser result, so its null for a
        // missing team and its 0 defaults for missing scores carry over.
        val teaser = teaserMatchesMapper.mapMatch(match.matchShortTeaserDataFragment) ?: return null
        return MatchModel(
            id = teaser.id,
            state = teaser.state,
            timeMs = teaser.timeMs,
            isOnlyDate = teaser.isOnlyDate,
            liveMinute = teaser.liveMinute,
            homeTeam = MatchModel.MatchTeam(teaser.homeTeam.team, teaser.homeTeam.score, teaser.homeTeam.penaltyScore, hasFlag = false),
            awayTeam = MatchModel.MatchTeam(teaser.awayTeam.team, teaser.awayTeam.score, teaser.awayTeam.penaltyScore, hasFlag = false),
            odds = match.odds.orEmpty().map {
                // Each odds value goes through toFloat and stays null when absent; a null odds
                // list gives no odds.
                MatchModel.Odds(it.bookmaker, it.home?.toFloat(), it.draw?.toFloat(), it.away?.toFloat())
            },
        )
    }
}
