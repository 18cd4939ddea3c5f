/*
 * Loads and shapes one tournaments page through TournamentsPageReducer, and turns the screen's
 * clicks into analytics and navigation. A load fetches the recommended tournaments and then the
 * countries. Each is taken from TournamentsDataHolder when it already holds them, and otherwise
 * fetched and stored there. Only when both succeed does the page type decide which parts reach the
 * reducer. Search edits, closing and retry all run as Orbit intents, so every state change goes
 * through reduce.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_models.domain.team.Team
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.feature_tournaments.domain.GetRecommendedTournamentsInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.TournamentsGroupType
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.page.TournamentsPageReducer
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * One page of the tournaments screen. The club page lists the top and international club
 * tournaments and the countries; the national-team page lists the national teams' tournaments.
 * A country opens the group of its tournaments.
 * What one page loaded, the other takes from the data holder.
 */
class TournamentsPageViewModel(
    private val type: TournamentsPageType,
    private val appNavigator: AppNavigator,
    private val reducer: TournamentsPageReducer,
    private val tournamentsAnalyticsTracker: TournamentsAnalyticsTracker,
    private val getCountriesInteractor: GetCountriesInteractor,
    private val getRecommendedInteractor: GetRecommendedTournamentsInteractor,
    private val tournamentsDataHolder: TournamentsDataHolder,
) : ViewModel(), ContainerHost<TournamentsPageState, Nothing> {

    /**
     * Orbit runs loadData once when the container is first created; until then the state is
     * TournamentsPageState's defaults.
     */
    override val container = container<TournamentsPageState, Nothing>(TournamentsPageState(), onCreate = { loadData() })

    private fun loadData() = intent {
        // Loading is shown before anything is fetched, so a retry replaces the error row at once.
        reduce { reducer.showLoading(state) }
        // Countries are requested only after recommended succeeds, and a failure of either skips
        // onSuccessSuspend and shows the error; both page types wait on both results, although the
        // national-team page discards the countries.
        recommended()
            .flatMapSuspend { recommended -> countries().flatMapSuspend { success(recommended to it) } }
            .onSuccessSuspend { (recommended, countries) ->
                reduce {
                    // Example: with international list C, CLUBS passes recommended with every
                    // other list kept and C replaced by an empty list, plus the countries;
                    // NATIONAL_TEAMS passes two empty lists, then C, and no countries.
                    when (type) {
                        TournamentsPageType.CLUBS ->
                            reducer.setTournaments(state, recommended.copy(internationalTeamsTournaments = emptyList()), countries)

                        TournamentsPageType.NATIONAL_TEAMS -> reducer.setTournaments(
                            state,
                            RecommendedTournaments(emptyList(), emptyList(), recommended.internationalTeamsTournaments),
                            emptyList(),
                        )
                    }
                }
            }
            .onErrorSuspend { reduce { reducer.showError(state) } }
    }

    /**
     * A held value is wrapped in success without a request; otherwise the interactor runs and only
     * a successful result is stored, so after a failure the next call requests again.
     */
    private suspend fun recommended() = tournamentsDataHolder.recommended?.let(::success)
        ?: getRecommendedInteractor.execute().onSuccessSuspend { tournamentsDataHolder.recommended = it }

    private suspend fun countries() = tournamentsDataHolder.countries?.let(::success)
        ?: getCountriesInteractor.execute().onSuccessSuspend { tournamentsDataHolder.countries = it }

    /**
     * Retry reruns the whole load, but values already held are reused, so only the part that
     * failed is requested again.
     */
    fun onRetryClick() {
        loadData()
    }

    fun onSearchTextChanged(text: String) {
        intent { reduce { reducer.changeInputText(text, state) } }
    }

    fun onSearchClosed() {
        // Both reducer steps run in one reduce: the search is reset first, and the bottom-sheet
        // items are cleared on that reset state.
        intent { reduce { reducer.clearBottomSheet(reducer.resetSearch(state)) } }
    }

    fun onTournamentClick(tournament: Tournament) {
        // Tracking comes before navigation inside the intent, so each click that opens a tag is
        // counted first.
        intent {
            tournamentsAnalyticsTracker.trackTournamentClick(tournament.id)
            appNavigator.openTag(tournament.tagId)
        }
    }

    fun onCountryClick(country: Team.Country) {
        // The group type is passed as the enum constant's name string, with the country's name as
        // the title.
        intent { appNavigator.openGroup(country.id, TournamentsGroupType.COUNTRY.name, country.name) }
    }

    companion object {
        const val KEY_PAGE_TYPE = "key_tournaments_page_type"
    }
}
