/*
 * Loads the data behind each section of a match view through GraphQL queries on the injected
 * ApolloClient and turns the responses into domain models. Each method builds one query from the
 * match id, adds the stat source from selectSourceList where the query takes one, and executes it.
 * It then walks the nullable response path to the relevant match node and hands that node to its
 * own mapper. The methods share only the client and the mappers, keep no state between calls and
 * can be called in any order.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match_new.MatchDetails
import com.valvorix.common.common_models.domain.match_new.MatchStateModel
import com.valvorix.core.core_network.GetMatchBroadcastQuery
import com.valvorix.core.core_network.GetMatchHeaderQuery
import com.valvorix.core.core_network.GetMatchHomeTabDataQuery
import com.valvorix.core.core_network.GetMatchStatisticsByIdQuery
import com.valvorix.core.core_network.GetMatchSquadTabDataQuery
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.mapper.LocaleMapper
import com.valvorix.core.core_network.mapper.MatchBroadcastTabDataMapper
import com.valvorix.core.core_network.mapper.MatchHeaderMapper
import com.valvorix.core.core_network.mapper.MatchHomeTabDataMapper
import com.valvorix.core.core_network.mapper.MatchResponseMapper
import com.valvorix.core.core_network.mapper.MatchStatisticsTabDataMapper
import com.valvorix.core.core_network.mapper.MatchTableTabDataMapper
import com.valvorix.core.core_network.source.MatchNetworkSource
import com.valvorix.core.core_network.type.StatSourceList

/**
 * Every loader turns missing server data into EmptyServerDataException named after its query, so
 * callers never get null. Source selection uses toIntOrNull, so an id such as "3000000000" is past
 * the Int range and is sent with VALVORIX_HUB, while "12345" is sent without a source.
 */
class MatchNewNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val matchHeaderMapper: MatchHeaderMapper,
    private val matchHomeTabDataMapper: MatchHomeTabDataMapper,
    private val matchStatisticsTabDataMapper: MatchStatisticsTabDataMapper,
    private val matchTableTabDataMapper: MatchTableTabDataMapper,
    private val matchBroadcastTabDataMapper: MatchBroadcastTabDataMapper,
    private val matchSquadTabDataMapper: MatchResponseMapper,
    private val localeMapper: LocaleMapper,
) : MatchNetworkSource {

    /**
     * The mapper is skipped as soon as any link from data down to match is null, and the elvis
     * then throws instead of mapping a partial response.
     */
    override suspend fun loadMatchStatisticsTabData(
        matchId: String,
    ) =
        apolloClient
            .query(
                query =
                    GetMatchStatisticsByIdQuery(
                        matchId,
                        matchId.selectSourceList(),
                    ),
            ).execute()
            .data
            ?.stat
            ?.football
            ?.match
            ?.let(matchStatisticsTabDataMapper::map)
            ?: throw EmptyServerDataException("GetMatchStatisticsByIdQuery")

    /**
     * Unlike the statistics loader, this method calls the mapper even when the match node is
     * missing, so the mapper may receive null. The exception is raised only when the mapper itself
     * returns null, so whether a missing match fails depends on the mapper.
     */
    override suspend fun loadMatchHeader(
        matchId: String,
    ): MatchDetails =
        matchHeaderMapper.map(
            apolloClient
                .query(
                    query =
                        GetMatchHeaderQuery(
                            matchId,
                            matchId.selectSourceList(),
                        ),
                ).execute()
                .data
                ?.stat
                ?.football
                ?.match,
        ) ?: throw EmptyServerDataException("GetMatchHeaderQuery")

    /**
     * Reads the statMatch node rather than match. The tournamentId goes into the query alongside
     * the match id and its stat source, and a null at any step before the mapper leads to the
     * throw.
     */
    override suspend fun loadMatchTableTabData(
        matchId: String,
        tournamentId: String,
        season: String,
    ) =
        apolloClient
            .query(
                query =
                    GetMatchTableTabDataQuery(
                        matchId,
                        tournamentId,
                        matchId.selectSourceList(),
                    ),
            ).execute()
            .data
            ?.stat
            ?.football
            ?.statMatch
            ?.let(matchTableTabDataMapper::map)
            ?: throw EmptyServerDataException("GetMatchTableTabDataQuery")

    /**
     * As with the header, the statMatch node goes straight into mapResponse even when it is null.
     * The exception therefore depends on mapResponse returning null, not on the response path
     * alone.
     */
    override suspend fun loadMatchSquadTabData(
        matchId: String,
        season: String,
    ): MatchStateModel =
        matchSquadTabDataMapper.mapResponse(
            apolloClient
                .query(
                    query =
                        GetMatchSquadTabDataQuery(
                            matchId,
                            matchId.selectSourceList(),
                        ),
                ).execute()
                .data
                ?.stat
                ?.football
                ?.statMatch,
        ) ?: throw EmptyServerDataException("GetMatchSquadTabDataQuery")

    /**
     * The match node is required, but the page content is optional. A response that has a match
     * and no matchPage still maps, with null passed as the mapper's second argument. Missing data,
     * stat, football or match skips the mapper and throws.
     */
    override suspend fun loadMatchHomeTabData(
        matchId: String,
        tournamentId: String,
        season: String,
    ) =
        apolloClient
            .query(
                query =
                    GetMatchHomeTabDataQuery(
                        matchId,
                        tournamentId,
                        matchId.selectSourceList(),
                    ),
            )
            .execute()
            .data
            ?.let { data ->
                data.stat
                    ?.football
                    ?.match
                    ?.let { match ->
                        matchHomeTabDataMapper.map(
                            match,
                            data.page.matchPage?.content,
                        )
                    }
            } ?: throw EmptyServerDataException("GetMatchHomeTabDataQuery")

    /**
     * This is the only query built without a stat source. The stat and football nodes are read
     * without safe calls, so once data exists, both the broadcast fragment and the match status
     * may reach the mapper as null. The throw happens when data is absent or if the mapper yields
     * null.
     */
    override suspend fun loadMatchBroadcastData(
        matchId: String,
    ) =
        apolloClient
            .query(
                query =
                    GetMatchBroadcastQuery(
                        matchId,
                    ),
            ).execute()
            .data
            ?.let { data ->
                matchBroadcastTabDataMapper.map(
                    data.broadcast.match?.broadcastFragment,
                    data.stat.football.match?.status,
                )
            } ?: throw EmptyServerDataException("GetMatchBroadcastQuery")

    // Numeric match ids are requested without a stat source, all others with VALVORIX_HUB.
    private fun String.selectSourceList(): Optional<StatSourceList> = if (toIntOrNull() != null) Optional.Absent else Optional.present(StatSourceList.VALVORIX_HUB)
}
