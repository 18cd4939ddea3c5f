/*
 * Loads a team's profile, type, seasons, tournament rank, top scorers and squad over GraphQL. Each
 * method runs one query on the shared ApolloClient, walks the nullable reply from data down to the
 * needed object, and passes it to one of the four mappers; a null anywhere on that path throws.
 * Profile and type both read the same GetTeamInformationQuery fragment through teamInformation.
 */
package com.valvorix.core.core_network.source.impl

import android.util.Range
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.statistics.PlayerRankingStat
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.common.common_models.domain.team.TeamSquad
import com.valvorix.core.core_network.GetPlayerRankingsQuery
import com.valvorix.core.core_network.GetTeamInformationQuery
import com.valvorix.core.core_network.GetTeamRankQuery
import com.valvorix.core.core_network.GetTeamSquadQuery
import com.valvorix.core.core_network.fragment.TeamInformationWidgetFragment
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.TeamInfoMapper
import com.valvorix.core.core_network.mapper.TeamStandingsMapper
import com.valvorix.core.core_network.source.TeamsNetworkSource

/**
 * An unknown team, or a season the server does not know, throws EmptyServerDataException named
 * after its query.
 */
class TeamsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val teamInfoMapper: TeamInfoMapper,
    private val seasonMapper: SeasonMapper,
    private val teamStandingsMapper: TeamStandingsMapper,
    private val statisticsMapper: StatisticsMapper,
) : TeamsNetworkSource {

    /**
     * Goes through teamInformation, so it shares the query and its null check with getTeamType.
     */
    override suspend fun getTeamInformation(teamId: String): Team = teamInfoMapper.map(teamInformation(teamId))

    /**
     * The seasons come from the same teamSeasons call that getTeamFilters in
     * TabMatchesNetworkSourceImpl uses. The years range is handed to mapTournaments untouched.
     */
    override suspend fun getTournamentsTeamParticipated(teamId: String, years: Range<Int>): List<SeasonTournament> =
        seasonMapper.mapTournaments(apolloClient.teamSeasons(teamId), years)

    override suspend fun getTeamType(teamId: String): TeamType = teamInfoMapper.mapType(teamInformation(teamId).type)

    /**
     * Maps the team's rankHistory in the given tournament. A team missing from the reply throws
     * rather than returning no rank.
     */
    override suspend fun getTeamRankInTournament(teamId: String, tournamentId: String): TeamRank =
        apolloClient.query(GetTeamRankQuery(teamId, tournamentId)).execute()
            .data?.stat?.football?.team
            ?.let { teamStandingsMapper.mapRank(it.rankHistory) }
            ?: throw EmptyServerDataException("GetTeamRankQuery")

    /**
     * The team's top scorers of the season.
     */
    override suspend fun getTeamTopPlayersStats(teamId: String, currentSeasonId: String, count: Int): List<PlayerRankingStat> =
        apolloClient.query(
            GetPlayerRankingsQuery(
                seasonId = currentSeasonId,
                attribute = PlayerStatAttribute.GOALS.name,
                perGame = false,
                teams = listOf(teamId),
                limit = Optional.present(count),
            ),
        ).execute()
            .data?.stat?.football?.playerRankings
            ?.let { statisticsMapper.mapPlayers(it, PlayerStatAttribute.GOALS) }
            ?: throw EmptyServerDataException("GetPlayerRankingsQuery")

    /**
     * year is wrapped with Optional.present, so a null year is sent as an explicit null variable
     * rather than left out, unlike the presentIfNotNull filters elsewhere.
     */
    override suspend fun getTeamSquad(teamId: String, year: String?): TeamSquad =
        apolloClient.query(GetTeamSquadQuery(teamId, Optional.present(year))).execute()
            .data?.stat?.football?.team
            ?.let(teamInfoMapper::mapSquad)
            ?: throw EmptyServerDataException("GetTeamSquadQuery")

    /**
     * Shared by getTeamInformation and getTeamType. It returns the raw fragment so that each
     * caller picks its own mapping, and it throws when the team or its fragment is absent.
     */
    private suspend fun teamInformation(teamId: String): TeamInformationWidgetFragment =
        apolloClient.query(GetTeamInformationQuery(teamId)).execute()
            .data?.stat?.football?.statTeam?.teamInformationWidgetFragment
            ?: throw EmptyServerDataException("GetTeamInformationQuery")
}
