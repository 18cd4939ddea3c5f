/*
 * Reads a team's squad from the network and returns one part of it: the line-up, the loaned
 * players, or three counted figures. All three implementations make the same getTeamSquad call and
 * wrap their work in resultHandler.handle, so every result comes back as an OperationResult built
 * by the handler.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.team.TeamSquad
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadStatsModel
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.TeamsNetworkSource
import com.valvorix.features.tags.feature_tag_squad.presentation.models.PlayersStatType

/**
 * The players of a club (clubId) or national team (nationId), else of the tag's team, in a year
 * (without one, the team's newest).
 */
interface TeamLineUpListInteractor {
    suspend operator fun invoke(
        teamId: String,
        clubId: String?,
        nationId: String?,
        year: String?,
    ): OperationResult<List<TeamSquad.Player>>
}

/**
 * Returns the loaned players of the club clubId, or else of the team teamId, always from the squad
 * fetched without a year.
 */
interface TeamLoanPlayersInteractor {
    suspend operator fun invoke(teamId: String, clubId: String?): OperationResult<List<TeamSquad.Player>>
}

/**
 * The squad's size, its foreign players and the team's trophies, which open the tag teamId.
 */
interface TeamSquadStatisticsInteractor {
    suspend operator fun invoke(teamId: String, clubId: String): OperationResult<List<SquadStatsModel>>
}

class TeamLineUpListInteractorImpl(
    private val teamsNetworkSource: TeamsNetworkSource,
    private val resultHandler: ResultHandler,
) : TeamLineUpListInteractor {
    override suspend fun invoke(teamId: String, clubId: String?, nationId: String?, year: String?) =
        resultHandler.handle { teamsNetworkSource.getTeamSquad(clubId ?: nationId ?: teamId, year).players }
}

class TeamLoanPlayersInteractorImpl(
    private val teamsNetworkSource: TeamsNetworkSource,
    private val resultHandler: ResultHandler,
) : TeamLoanPlayersInteractor {
    override suspend fun invoke(teamId: String, clubId: String?) =
        resultHandler.handle { teamsNetworkSource.getTeamSquad(clubId ?: teamId, null).loanPlayers }
}

class TeamSquadStatisticsInteractorImpl(
    private val teamsNetworkSource: TeamsNetworkSource,
    private val resultHandler: ResultHandler,
) : TeamSquadStatisticsInteractor {
    override suspend fun invoke(teamId: String, clubId: String) = resultHandler.handle {
        // Here an empty clubId, not a null one, falls back to teamId.
        val squad = teamsNetworkSource.getTeamSquad(clubId.ifEmpty { teamId }, null)
        listOf(
            SquadStatsModel(PlayersStatType.PLAYERS, squad.players.size, null),
            SquadStatsModel(PlayersStatType.FOREIGNERS, squad.players.count { it.nationality != squad.country }, null),
            SquadStatsModel(PlayersStatType.TROPHIES, squad.trophies, teamId),
        )
    }
}
