/*
 * Turns a tournaments page state into the flat list of rows the page draws, filtered by the search
 * text.
 */
package com.valvorix.features.feature_tournaments.presentation.mapper

import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.feature_tournaments.presentation.model.TournamentItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsCountryItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsSectionItem
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageState

/**
 * The page's rows: the top, international club and national-team tournaments and the countries,
 * each under its title and left out when empty. A search keeps only the tournaments and countries
 * whose names hold the text, ignoring case.
 */
class TournamentsPageItemMapper(private val resourceManager: ResourceManager) {

    fun map(state: TournamentsPageState): List<Any> {
        // Trimmed, so "  cup " searches for "cup", and text of only spaces shows every row.
        val query = state.inputText.trim()
        // Keeps only the elements of the given class, then those whose name contains the query. An
        // empty query keeps them all, and "league" matches "Premier League".
        fun <T> List<Any>.found(name: (T) -> String, kind: Class<T>): List<T> =
            filterIsInstance(kind).filter { query.isEmpty() || name(it).contains(query, ignoreCase = true) }

        // Sections appear in this order. Each non-empty section becomes its title row followed by
        // its rows, and a section whose search found nothing is dropped, so with no matches at all
        // the list is empty.
        return listOf(
            R.string.tournaments_top to state.topTournaments.found(Tournament::name, Tournament::class.java).map(::TournamentItem),
            R.string.tournaments_international_clubs to
                state.internationalClubTournaments.found(Tournament::name, Tournament::class.java).map(::TournamentItem),
            R.string.tournaments_national_teams to
                state.internationalTeamsTournaments.found(Tournament::name, Tournament::class.java).map(::TournamentItem),
            R.string.tournaments_countries to
                state.tournamentCountries.found(Team.Country::name, Team.Country::class.java).map(::TournamentsCountryItem),
        ).flatMap { (title, rows) ->
            if (rows.isEmpty()) emptyList() else listOf(TournamentsSectionItem(resourceManager.getString(title))) + rows
        }
    }
}
