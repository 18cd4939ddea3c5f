/*
 * Declares the team data calls. Every one is a suspend function returning OperationResult, so
 * callers unwrap success and failure the same way. Team calls take a team id String, while ranking
 * calls take a season id, and the player ranking calls also take a list of team id Strings. The
 * interactors in TeamInteractorsImpl use loadTeamType, loadTeamRosterYears, loadTeamSeasons,
 * loadPlayersRankStats, loadPlayersPerGameRankStats and loadPlayersRankingStats.
 */
package com.valvorix.common.common_bl.teams.domain

import android.util.Range
import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamRankingStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.core.core_network.models.SeasonsRequest

/**
 * Team data, seasons and statistic rankings from the network.
 */
interface TeamsRepository {

    suspend fun loadTeamSeasonsAndTournaments(teamId: String): OperationResult<SeasonData>

    suspend fun loadTeamInformation(teamId: String): OperationResult<Team>

    /**
     * SeasonsRequest is a network model; TeamSeasonsInteractorImpl builds it from a team id alone.
     */
    suspend fun loadTeamSeasons(intent: SeasonsRequest): OperationResult<List<Season>>

    suspend fun loadTeamRosterYears(id: String): OperationResult<List<SeasonYear>>

    /**
     * years is an android.util.Range<Int>, which includes both bounds and cannot be built with its
     * lower bound above its upper one, so a single year y is Range(y, y).
     */
    suspend fun getTournamentsTeamParticipated(
        teamId: String,
        years: Range<Int>,
    ): OperationResult<List<SeasonTournament>>

    suspend fun loadTeamType(teamId: String): OperationResult<TeamType>

    suspend fun loadTeamRankInTournament(teamId: String, tournamentId: String): OperationResult<TeamRank>

    /**
     * limit is nullable. loadPlayersRankingStats takes one too, and
     * SeasonPlayersRankStatsInteractorImpl passes null there together with every
     * PlayerStatAttribute.
     */
    suspend fun loadTeamRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<TeamStatAttribute>,
    ): OperationResult<List<TeamRankingStat>>

    suspend fun loadTeamTopPlayersStats(teamId: String): OperationResult<List<PlayerRankingStat>>

    suspend fun loadPlayersRankStats(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ): OperationResult<List<PlayerRankingStat>>

    suspend fun loadPlayersPerGameRankStats(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ): OperationResult<List<PlayerRankingStat>>

    /**
     * Unlike the player per-game variant, this takes no team list and one TeamStatAttribute.
     */
    suspend fun loadTeamsPerGameRankStats(
        seasonId: String,
        attribute: TeamStatAttribute,
    ): OperationResult<List<TeamRankingStat>>

    suspend fun loadPlayersRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<PlayerStatAttribute>,
        teams: List<String>,
    ): OperationResult<List<PlayerRankingStat>>
}
