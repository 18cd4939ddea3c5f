/*
 * Loads the match-center list for a date with one MatchCenterQuery, in the current content
 * language, and maps it through TeaserMatchesInfoMapper.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.core.core_network.MatchCenterQuery
import com.valvorix.core.core_network.mapper.TeaserMatchesInfoMapper
import com.valvorix.core.core_network.models.match_center.MatchCenterResponse
import com.valvorix.core.core_network.source.MatchCenterNetworkSource

/**
 * localeProvider gives the content language ("en", "es" ...); one the schema lacks falls back to
 * English.
 */
class MatchCenterNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val teaserMatchesInfoMapper: TeaserMatchesInfoMapper,
    private val localeProvider: () -> String,
) : MatchCenterNetworkSource {

    /**
     * localeProvider is called on every load, so a language change applies to the next request
     * without rebuilding this object.
     */
    override suspend fun loadTournaments(
        selectedDate: String,
        currentTimeZone: String,
        newTimeZone: String,
        matchesState: MatchState,
    ): MatchCenterResponse =
        apolloClient
            .query(
                MatchCenterQuery(
                    date = selectedDate,
                    language = localeProvider().toLanguage(),
                    timezone = newTimeZone.ifEmpty { currentTimeZone },
                ),
            ).execute()
            .data
            ?.stat
            ?.football
            ?.statMatchesByDate
            ?.let { teaserMatchesInfoMapper.map(it.matchCenterFragment, liveOnly = matchesState == MatchState.MATCH_LIVE) }
            ?: throw EmptyServerDataException("MatchCenterQuery")
}
