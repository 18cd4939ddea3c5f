/*
 * Each interactor is a stateless operator-invoke adapter over TeamsRepository: it forwards the
 * call and returns the repository's OperationResult unchanged. Two of them reshape their arguments
 * first. TeamSeasonsInteractorImpl wraps the team id in a SeasonsRequest, and
 * SeasonPlayersRankStatsInteractorImpl turns a club query into a ranking request over all player
 * attributes.
 */
package com.valvorix.common.common_bl.teams.data

import com.valvorix.common.common_bl.teams.domain.PlayersPerGameRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.PlayersRankStatInteractor
import com.valvorix.common.common_bl.teams.domain.SeasonPlayersRankStatsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamRosterYearsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamSeasonsInteractor
import com.valvorix.common.common_bl.teams.domain.TeamTypeInteractor
import com.valvorix.common.common_bl.teams.domain.TeamsRepository
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.core.core_network.models.SeasonsRequest

class TeamTypeInteractorImpl(private val repository: TeamsRepository) : TeamTypeInteractor {
    override suspend fun invoke(teamId: String) = repository.loadTeamType(teamId)
}

class TeamRosterYearsInteractorImpl(private val repository: TeamsRepository) : TeamRosterYearsInteractor {
    override suspend fun invoke(teamId: String) = repository.loadTeamRosterYears(teamId)
}

class TeamSeasonsInteractorImpl(private val repository: TeamsRepository) : TeamSeasonsInteractor {
    /**
     * The repository takes a SeasonsRequest, so the team id is wrapped in one here.
     */
    override suspend fun invoke(teamId: String) = repository.loadTeamSeasons(SeasonsRequest(teamId))
}

/**
 * Every statistic of the club's players; a tournament's season, when one is chosen in seasonIds,
 * stands in place of the season.
 */
class SeasonPlayersRankStatsInteractorImpl(private val repository: TeamsRepository) : SeasonPlayersRankStatsInteractor {
    /**
     * seasonIds.firstOrNull() takes precedence over seasonId. With seasonIds ["s2", "s3"] and
     * seasonId "s1" the request uses "s2"; with an empty list it uses "s1". The limit is null,
     * every PlayerStatAttribute entry is requested, and clubId becomes the only team.
     */
    override suspend fun invoke(clubId: String, seasonId: String, seasonIds: List<String>, tournament: List<String>) =
        repository.loadPlayersRankingStats(seasonIds.firstOrNull() ?: seasonId, null, PlayerStatAttribute.entries, listOf(clubId))
}

class PlayersRankStatInteractorImpl(private val repository: TeamsRepository) : PlayersRankStatInteractor {
    override suspend fun invoke(seasonId: String, attribute: PlayerStatAttribute, teams: List<String>) =
        repository.loadPlayersRankStats(seasonId, attribute, teams)
}

class PlayersPerGameRankStatInteractorImpl(private val repository: TeamsRepository) : PlayersPerGameRankStatInteractor {
    override suspend fun invoke(seasonId: String, attribute: PlayerStatAttribute, teams: List<String>) =
        repository.loadPlayersPerGameRankStats(seasonId, attribute, teams)
}
