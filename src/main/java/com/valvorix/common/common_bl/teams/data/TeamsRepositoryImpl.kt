/*
 * Implements the teams repository by sending each request to one of three network sources
 * (seasons, statistics or teams) and running the call through the shared result handler. The class
 * keeps no state beyond the injected sources, so its methods are independent and can be called in
 * any order. Many methods also read the current season id from local settings at the moment of the
 * call, so a change to that setting shows up on the next request without rebuilding the
 * repository.
 */
package com.valvorix.common.common_bl.teams.data

import android.util.Range
import com.valvorix.common.common_bl.teams.domain.TeamsRepository
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.SeasonsRequest
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource
import com.valvorix.core.core_network.source.StatisticsNetworkSource
import com.valvorix.core.core_network.source.TeamsNetworkSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * Every dependency comes in through the constructor; the settings source is used only to read the
 * current season id.
 */
class TeamsRepositoryImpl(
    private val seasonNetworkSource: MatchSeasonNetworkSource,
    private val statisticsNetworkSource: StatisticsNetworkSource,
    private val teamsNetworkSource: TeamsNetworkSource,
    private val resultHandler: ResultHandler,
    private val settingsLocalSource: SettingsLocalSource,
) : TeamsRepository {

    override suspend fun loadTeamSeasonsAndTournaments(teamId: String) =
        resultHandler.handle {
            // The current season id is read at each call and passed next to the team id, not
            // stored in the repository.
            seasonNetworkSource.getTeamSeasonsAndTournaments(
                teamId,
                settingsLocalSource.getCurrentSeasonId()
            )
        }.onFailure { }

    override suspend fun loadTeamInformation(
        teamId: String
    ) = resultHandler.handle {
        teamsNetworkSource.getTeamInformation(teamId)
    }.onFailure { }

    override suspend fun loadTeamSeasons(intent: SeasonsRequest) =
        resultHandler.handle {
            // The request object goes to the network source unchanged, together with the current
            // season id from settings.
            seasonNetworkSource.getTeamSeasons(intent, settingsLocalSource.getCurrentSeasonId())
        }.onFailure { }

    override suspend fun loadTeamRosterYears(id: String) =
        resultHandler.handle { seasonNetworkSource.getTeamRosterYears(id) }.onFailure { }

    override suspend fun getTournamentsTeamParticipated(teamId: String, years: Range<Int>) =
        resultHandler.handle {
            // The years range is passed through as it is, so how its bounds are applied is left to
            // the network source.
            teamsNetworkSource.getTournamentsTeamParticipated(teamId, years)
        }.onFailure { }

    override suspend fun loadTeamType(teamId: String) =
        resultHandler.handle { teamsNetworkSource.getTeamType(teamId) }
            .onFailure { }

    override suspend fun loadTeamRankInTournament(teamId: String, tournamentId: String) =
        resultHandler.handle {
            teamsNetworkSource.getTeamRankInTournament(
                teamId,
                tournamentId
            )
        }.onFailure { }

    override suspend fun loadTeamRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<TeamStatAttribute>
    ) = resultHandler.handle {
        // The seasonId argument and the current season id from settings are separate values, and
        // both are sent. A null limit is passed on unchanged. Arguments are positional, with limit
        // before the current season id.
        statisticsNetworkSource.getTeamRankingStats(
            seasonId,
            limit,
            settingsLocalSource.getCurrentSeasonId(),
            attributes
        )
    }.onFailure { }

    // The top players block always requests the first three players
    override suspend fun loadTeamTopPlayersStats(teamId: String) =
        resultHandler.handle {
            // The 3 here is the player count described in the comment above.
            teamsNetworkSource.getTeamTopPlayersStats(
                teamId,
                settingsLocalSource.getCurrentSeasonId(),
                3
            )
        }.onFailure { }

    override suspend fun loadPlayersRankStats(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>
    ) = resultHandler.handle {
        // Unlike the ranking-stats calls, this one takes the current season id second and has no
        // limit.
        statisticsNetworkSource.getPlayersRankStats(
            seasonId,
            settingsLocalSource.getCurrentSeasonId(),
            attribute,
            teams
        )
    }.onFailure { }

    override suspend fun loadPlayersPerGameRankStats(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>
    ) = resultHandler.handle {
        statisticsNetworkSource.getPlayersPerGameRankStats(
            seasonId,
            settingsLocalSource.getCurrentSeasonId(),
            attribute,
            teams
        )
    }.onFailure { }

    override suspend fun loadTeamsPerGameRankStats(seasonId: String, attribute: TeamStatAttribute) =
        resultHandler.handle {
            // Team per-game ranking takes a single attribute and no team filter, unlike the player
            // variants.
            statisticsNetworkSource.getTeamsPerGameRankStats(
                seasonId,
                settingsLocalSource.getCurrentSeasonId(),
                attribute
            )
        }.onFailure { }

    override suspend fun loadPlayersRankingStats(
        seasonId: String,
        limit: Int?,
        attributes: List<PlayerStatAttribute>,
        teams: List<String>,
    ) = resultHandler.handle {
        // This follows the same argument order as the team ranking call, with the teams filter
        // added last.
        statisticsNetworkSource.getPlayersRankingStats(
            seasonId,
            limit,
            settingsLocalSource.getCurrentSeasonId(),
            attributes,
            teams
        )
    }.onFailure { }
}
