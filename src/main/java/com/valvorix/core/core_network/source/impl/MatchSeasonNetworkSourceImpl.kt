/*
 * Season lookups. A match's season id comes from GetMatchSeasonQuery. The three team calls share
 * one GetTeamSeasonsQuery fetch through teamSeasons and differ only in how SeasonMapper shapes the
 * result.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.season.SeasonData
import com.valvorix.common.common_models.domain.season.SeasonYear
import com.valvorix.core.core_network.GetMatchSeasonQuery
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.models.SeasonsRequest
import com.valvorix.core.core_network.source.MatchSeasonNetworkSource

/**
 * An unknown match or team throws EmptyServerDataException named after its query.
 */
class MatchSeasonNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val seasonMapper: SeasonMapper,
) : MatchSeasonNetworkSource {

    /**
     * A missing link anywhere in stat, football, match, season or id throws, so an unknown match
     * and a match without a season look the same.
     */
    override suspend fun getMatchSeasonId(matchId: String): String =
        apolloClient.query(GetMatchSeasonQuery(matchId)).execute()
            .data?.stat?.football?.match?.season?.id
            ?: throw EmptyServerDataException("GetMatchSeasonQuery")

    override suspend fun getTeamSeasonsAndTournaments(teamId: String, currentSeasonId: String): SeasonData =
        seasonMapper.mapSeasonData(apolloClient.teamSeasons(teamId), currentSeasonId)

    /**
     * Only intent.teamId is read from the request.
     */
    override suspend fun getTeamSeasons(intent: SeasonsRequest, currentSeasonId: String): List<Season> =
        seasonMapper.mapSeasons(apolloClient.teamSeasons(intent.teamId), currentSeasonId)

    /**
     * Roster years need no current season, and the id goes to teamSeasons as a team id.
     */
    override suspend fun getTeamRosterYears(id: String): List<SeasonYear> =
        seasonMapper.mapRosterYears(apolloClient.teamSeasons(id))
}
