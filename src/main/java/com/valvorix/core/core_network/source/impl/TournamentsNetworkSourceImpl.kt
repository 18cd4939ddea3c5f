package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.core.core_network.GetTournamentsQuery
import com.valvorix.core.core_network.source.TournamentsNetworkSource

class TournamentsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
) : TournamentsNetworkSource {

    override suspend fun getRecommendedTournaments(): RecommendedTournaments {
        val all = tournaments(null)
        return RecommendedTournaments(
            topTournaments = all.filter { !it.international }.map(::map),
            internationalClubTournaments = all.filter { it.international && !it.nationalTeams }.map(::map),
            internationalTeamsTournaments = all.filter { it.international && it.nationalTeams }.map(::map),
        )
    }

    override suspend fun getCountries(): List<Team.Country> =
        tournaments(null).filter { !it.international }
            .map { Team.Country(it.country.id, it.country.name, it.country.flag.orEmpty()) }
            .distinctBy { it.id }
            .sortedBy { it.name }

    override suspend fun getCountryTournaments(countryId: String): List<Tournament> = tournaments(countryId).map(::map)

    private suspend fun tournaments(countryId: String?): List<GetTournamentsQuery.Tournament> =
        apolloClient.query(GetTournamentsQuery(Optional.presentIfNotNull(countryId))).execute()
            .data?.stat?.football?.tournaments
            ?: throw EmptyServerDataException("GetTournamentsQuery")

    private fun map(tournament: GetTournamentsQuery.Tournament) = Tournament(
        id = tournament.id,
        tagId = tournament.tag?.id ?: tournament.id,
        name = tournament.name,
        logo = tournament.logo.orEmpty(),
        isExpandable = false,
    )
}
