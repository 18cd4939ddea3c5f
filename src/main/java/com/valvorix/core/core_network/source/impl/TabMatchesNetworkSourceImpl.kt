/*
 * Fetches a team's or a tournament's match tab data over GraphQL: the season filters offered and
 * the matches that fit a chosen filter. Each method runs one query on the shared ApolloClient and
 * hands the reply to SeasonMapper or TeaserMatchesMapper. Both match lookups build a
 * GetMatchesQuery and pass it to matches, which reads and maps the reply.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.TeamFilterData
import com.valvorix.common.common_models.domain.match.TournamentFilterData
import com.valvorix.core.core_network.GetMatchesQuery
import com.valvorix.core.core_network.GetTournamentSeasonsQuery
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.TeaserMatchesMapper
import com.valvorix.core.core_network.models.TeamMatchesFilter
import com.valvorix.core.core_network.models.TournamentMatchesFilter
import com.valvorix.core.core_network.source.TabMatchesNetworkSource

/**
 * An unknown team or tournament throws EmptyServerDataException named after its query.
 */
class TabMatchesNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val seasonMapper: SeasonMapper,
    private val teaserMatchesMapper: TeaserMatchesMapper,
) : TabMatchesNetworkSource {

    /**
     * A null at any step from data down to tournament throws instead of returning empty filters.
     */
    override suspend fun getTournamentFilters(id: String, language: String): TournamentFilterData =
        apolloClient.query(GetTournamentSeasonsQuery(id, language.toLanguage())).execute()
            .data?.stat?.football?.tournament
            ?.let { TournamentFilterData(seasonMapper.mapTournamentSeasons(it.seasons)) }
            ?: throw EmptyServerDataException("GetTournamentSeasonsQuery")

    override suspend fun getTeamFilters(id: String, language: String): TeamFilterData =
        seasonMapper.mapTeamFilters(apolloClient.teamSeasons(id))

    /**
     * teamId is always sent. A null tournamentId or seasonId becomes Optional.Absent and is left
     * out of the request, so a filter with only a team sends a single variable.
     */
    override suspend fun getFilteredTeamMatches(intent: TeamMatchesFilter): List<Match> =
        matches(
            GetMatchesQuery(
                teamId = Optional.present(intent.teamId),
                tournamentId = Optional.presentIfNotNull(intent.tournamentId),
                seasonId = Optional.presentIfNotNull(intent.seasonId),
            ),
        )

    /**
     * Here tournamentId is the required variable and the other four are sent only when set. For
     * example, seasonId set and roundId null sends tournamentId and seasonId but no roundId.
     */
    override suspend fun getFilteredTournamentMatches(intent: TournamentMatchesFilter): List<Match> =
        matches(
            GetMatchesQuery(
                tournamentId = Optional.present(intent.tournamentId),
                seasonId = Optional.presentIfNotNull(intent.seasonId),
                teamId = Optional.presentIfNotNull(intent.teamId),
                roundId = Optional.presentIfNotNull(intent.roundId),
                stageId = Optional.presentIfNotNull(intent.stageId),
            ),
        )

    /**
     * Teasers for which mapMatch returns null are dropped, so the list can be shorter than the
     * reply. An empty matches list is returned as is; only a missing one throws.
     */
    private suspend fun matches(query: GetMatchesQuery): List<Match> =
        apolloClient.query(query).execute().data?.stat?.football?.matches
            ?.mapNotNull { teaserMatchesMapper.mapMatch(it.matchShortTeaserDataFragment) }
            ?: throw EmptyServerDataException("GetMatchesQuery")
}
