/*
 * Contracts for team interactors, each called as a function through operator invoke and returning
 * an OperationResult. PlayersRankStatInteractor and PlayersPerGameRankStatInteractor take the same
 * arguments: one season, one attribute and a list of team ids. They differ only in the repository
 * call TeamInteractorsImpl makes for them, loadPlayersRankStats or loadPlayersPerGameRankStats.
 */
package com.valvorix.common.common_bl.teams.domain

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute

interface TeamTypeInteractor {
    suspend operator fun invoke(teamId: String): OperationResult<TeamType>
}

interface TeamRosterYearsInteractor {
    suspend operator fun invoke(teamId: String): OperationResult<List<SeasonYear>>
}

interface TeamSeasonsInteractor {
    suspend operator fun invoke(teamId: String): OperationResult<List<Season>>
}

/**
 * Rankings of a club's players in a season, over the given tournaments.
 */
interface SeasonPlayersRankStatsInteractor {
    /**
     * TeamInteractorsImpl ranks over every attribute and uses the first of seasonIds in place of
     * seasonId when there is one.
     */
    suspend operator fun invoke(
        clubId: String,
        seasonId: String,
        seasonIds: List<String>,
        tournament: List<String>,
    ): OperationResult<List<PlayerRankingStat>>
}

interface PlayersRankStatInteractor {
    suspend operator fun invoke(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ): OperationResult<List<PlayerRankingStat>>
}

interface PlayersPerGameRankStatInteractor {
    suspend operator fun invoke(
        seasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ): OperationResult<List<PlayerRankingStat>>
}
