/*
 * Team page data: the profile, the team type, the tournaments played over a range of years, the
 * rank in one tournament, the top players of a season and the squad.
 */
package com.valvorix.core.core_network.source

import android.util.Range
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.common.common_models.domain.team.TeamSquad

interface TeamsNetworkSource {
    suspend fun getTeamInformation(teamId: String): Team

    /**
     * years is an android.util.Range, whose lower and upper bounds both count as inside the range.
     */
    suspend fun getTournamentsTeamParticipated(teamId: String, years: Range<Int>): List<SeasonTournament>

    suspend fun getTeamType(teamId: String): TeamType

    suspend fun getTeamRankInTournament(teamId: String, tournamentId: String): TeamRank

    /**
     * Takes the season id treated as current, plus a count, and returns player ranking rows rather
     * than squad entries.
     */
    suspend fun getTeamTopPlayersStats(teamId: String, currentSeasonId: String, count: Int): List<PlayerRankingStat>

    /** The squad with matches and goals in [year] (such as "2025"), or in the team's newest year when null. */
    suspend fun getTeamSquad(teamId: String, year: String?): TeamSquad
}
