/*
 * Turns each ranking call into one or more GetPlayerRankingsQuery or GetTeamRankingsQuery requests
 * through the private players and teams helpers. Those helpers map the answer with
 * StatisticsMapper together with the attribute requested. The public calls differ only in the
 * perGame flag, whether a limit is passed, and whether they loop over a list of attributes.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamRankingStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.core.core_network.GetPlayerRankingsQuery
import com.valvorix.core.core_network.GetTeamRankingsQuery
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.source.StatisticsNetworkSource

/**
 * An empty seasonId asks for currentSeasonId. Several attributes are asked for one by one and
 * their rankings follow each other in the order of the attributes. A season the server does not
 * know throws EmptyServerDataException named after the query.
 */
class StatisticsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val statisticsMapper: StatisticsMapper,
) : StatisticsNetworkSource {

    override suspend fun getTeamRankingStats(
        seasonId: String,
        limit: Int?,
        currentSeasonId: String,
        attributes: List<TeamStatAttribute>,
    ): List<TeamRankingStat> = attributes.flatMap { teams(seasonId.ifEmpty { currentSeasonId }, it, perGame = false, limit) }

    override suspend fun getPlayersRankStats(
        seasonId: String,
        currentSeasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ): List<PlayerRankingStat> = players(seasonId.ifEmpty { currentSeasonId }, attribute, perGame = false, teams, limit = null)

    override suspend fun getPlayersPerGameRankStats(
        seasonId: String,
        currentSeasonId: String,
        attribute: PlayerStatAttribute,
        teams: List<String>,
    ): List<PlayerRankingStat> = players(seasonId.ifEmpty { currentSeasonId }, attribute, perGame = true, teams, limit = null)

    override suspend fun getTeamsPerGameRankStats(
        seasonId: String,
        currentSeasonId: String,
        attribute: TeamStatAttribute,
    ): List<TeamRankingStat> = teams(seasonId.ifEmpty { currentSeasonId }, attribute, perGame = true, limit = null)

    override suspend fun getPlayersRankingStats(
        seasonId: String,
        limit: Int?,
        currentSeasonId: String,
        attributes: List<PlayerStatAttribute>,
        teams: List<String>,
    ): List<PlayerRankingStat> = attributes.flatMap { players(seasonId.ifEmpty { currentSeasonId }, it, perGame = false, teams, limit) }

    private suspend fun players(
        seasonId: String,
        attribute: PlayerStatAttribute,
        perGame: Boolean,
        teams: List<String>,
        limit: Int?,
    ): List<PlayerRankingStat> =
        apolloClient.query(GetPlayerRankingsQuery(seasonId, attribute.name, perGame, teams, Optional.presentIfNotNull(limit))).execute()
            .data?.stat?.football?.playerRankings
            ?.let { statisticsMapper.mapPlayers(it, attribute) }
            ?: throw EmptyServerDataException("GetPlayerRankingsQuery")

    /**
     * The team counterpart of players, without the teams argument.
     */
    private suspend fun teams(seasonId: String, attribute: TeamStatAttribute, perGame: Boolean, limit: Int?): List<TeamRankingStat> =
        apolloClient.query(GetTeamRankingsQuery(seasonId, attribute.name, perGame, Optional.presentIfNotNull(limit))).execute()
            .data?.stat?.football?.teamRankings
            ?.let { statisticsMapper.mapTeams(it, attribute) }
            ?: throw EmptyServerDataException("GetTeamRankingsQuery")
}
