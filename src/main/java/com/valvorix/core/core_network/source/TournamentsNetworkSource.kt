/*
 * Browsing tournaments: a recommended set split into three groups, the list of countries, the
 * tournaments of one country, and the table rows of a tournament's season.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.table.TableRow
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments

interface TournamentsNetworkSource {
    /** The national tournaments, the international club tournaments and the national-team tournaments. */
    suspend fun getRecommendedTournaments(): RecommendedTournaments

    /** The countries that have tournaments of their own, by name. */
    suspend fun getCountries(): List<Team.Country>

    /** The tournaments of the country with [countryId]. */
    suspend fun getCountryTournaments(countryId: String): List<Tournament>

    /** The stages of the tournament's season named [season], in order. */
    suspend fun getTournamentTable(tournamentId: String, season: String): List<TableRow>
}
