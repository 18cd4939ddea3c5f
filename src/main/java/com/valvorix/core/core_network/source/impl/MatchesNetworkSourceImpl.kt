/*
 * Runs GetMatchesQuery with one selector set (tournament, popular, team or player) plus the
 * language, through the shared matches helper. Widget lists go through TeaserMatchesWidgetMapper.
 * The short team list maps each match's short-teaser fragment with TeaserMatchesMapper.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match.Match
import com.valvorix.common.common_models.domain.match.MatchModel
import com.valvorix.core.core_network.GetMatchesQuery
import com.valvorix.core.core_network.mapper.TeaserMatchesMapper
import com.valvorix.core.core_network.mapper.TeaserMatchesWidgetMapper
import com.valvorix.core.core_network.source.MatchesNetworkSource

/**
 * Matches keep the server's order; those missing a team are left out. No answer throws
 * EmptyServerDataException("GetMatchesQuery").
 */
class MatchesNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val teaserMatchesWidgetMapper: TeaserMatchesWidgetMapper,
) : MatchesNetworkSource {

    override suspend fun getTournamentMatches(tournamentId: String, language: String): List<MatchModel> =
        matches(GetMatchesQuery(tournamentId = Optional.present(tournamentId), language = Optional.present(language.toLanguage())))
            .mapNotNull(teaserMatchesWidgetMapper::map)

    /**
     * Only popular is set as a selector here, alongside the language.
     */
    override suspend fun getPopularMatches(language: String): List<MatchModel> =
        matches(GetMatchesQuery(popular = Optional.present(true), language = Optional.present(language.toLanguage())))
            .mapNotNull(teaserMatchesWidgetMapper::map)

    override suspend fun getTeamMatches(teamId: String, language: String): List<MatchModel> =
        matches(GetMatchesQuery(teamId = Optional.present(teamId), language = Optional.present(language.toLanguage())))
            .mapNotNull(teaserMatchesWidgetMapper::map)

    /**
     * Sends the same query as getTeamMatches, so both calls fetch the same data and differ only in
     * the mapping.
     */
    override suspend fun getTeamShortMatches(teamId: String, language: String): List<Match> =
        matches(GetMatchesQuery(teamId = Optional.present(teamId), language = Optional.present(language.toLanguage())))
            .mapNotNull { teaserMatchesMapper.mapMatch(it.matchShortTeaserDataFragment) }

    override suspend fun getPlayerMatches(playerId: String, language: String): List<MatchModel> =
        matches(GetMatchesQuery(playerId = Optional.present(playerId), language = Optional.present(language.toLanguage())))
            .mapNotNull(teaserMatchesWidgetMapper::map)

    /**
     * Shared by every call. An absent data, stat, football or matches field throws, while an empty
     * matches list comes back empty.
     */
    private suspend fun matches(query: GetMatchesQuery): List<GetMatchesQuery.Match> =
        apolloClient.query(query).execute().data?.stat?.football?.matches
            ?: throw EmptyServerDataException("GetMatchesQuery")
}
