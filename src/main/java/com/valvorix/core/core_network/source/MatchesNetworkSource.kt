/*
 * Teaser-match lists for one tournament, team or player, or the popular ones, each in a content
 * language. getTeamShortMatches gives a team's matches as Match rather than MatchModel.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchModel

/**
 * Teaser matches of tournaments, teams and players, in the given content language.
 */
interface MatchesNetworkSource {
    suspend fun getTournamentMatches(tournamentId: String, language: String): List<MatchModel>

    suspend fun getPopularMatches(language: String): List<MatchModel>

    suspend fun getTeamMatches(teamId: String, language: String): List<MatchModel>

    suspend fun getTeamShortMatches(teamId: String, language: String): List<Match>

    suspend fun getPlayerMatches(playerId: String, language: String): List<MatchModel>
}
