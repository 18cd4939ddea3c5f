/*
 * Season lookups for a match and for a team. The three team calls get the team id directly or
 * inside a SeasonsRequest, and two of them also take the season id treated as current.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.core.core_network.models.SeasonsRequest

interface MatchSeasonNetworkSource {
    suspend fun getMatchSeasonId(matchId: String): String

    suspend fun getTeamSeasonsAndTournaments(teamId: String, currentSeasonId: String): SeasonData

    suspend fun getTeamSeasons(intent: SeasonsRequest, currentSeasonId: String): List<Season>

    suspend fun getTeamRosterYears(id: String): List<SeasonYear>
}
