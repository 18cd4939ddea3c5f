/*
 * An immutable snapshot of the tournaments page that the reducer replaces whole, holding loading
 * and error flags, cached tournament lists and two separate render lists.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.state

data class TournamentsPageState(
    val inputText: String = "",
    val error: Boolean = false,
    val loading: Boolean = false,
    val renderItems: List<Any> = emptyList(),
    val tournamentCountries: List<Any> = emptyList(),
    val topTournaments: List<Any> = emptyList(),
    val internationalClubTournaments: List<Any> = emptyList(),
    val internationalTeamsTournaments: List<Any> = emptyList(),
    val bottomSheetDialogRenderItems: List<Any> = emptyList()
)
