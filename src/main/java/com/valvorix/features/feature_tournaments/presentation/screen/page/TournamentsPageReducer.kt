/*
 * Pure state transitions for the tournaments page: each public method takes a TournamentsPageState
 * and returns a new copy, never mutating the input. The loading and error transitions replace the
 * main render list with one marker item but keep the stored tournament lists. setTournaments and
 * the two search methods rebuild lists through the shared mapper. Both private helpers run on the
 * already-updated copy, so the mapper always sees the new input text or tournament data.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page

import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.features.feature_tournaments.presentation.mapper.TournamentsPageItemMapper
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsEmptyItem
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsLoadingItem
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageState

class TournamentsPageReducer(
    private val mapper: TournamentsPageItemMapper,
) {

    fun changeInputText(input: String, state: TournamentsPageState): TournamentsPageState {
        // An unchanged input returns the same instance, which skips remapping the bottom sheet.
        return if (input != state.inputText) {
            // The positional argument is inputText, and the mapper result goes only to the bottom
            // sheet items, so renderItems stay as they were.
            state.copy(input)
                .mapBottomSheetMenuRenderItems()
        } else {
            state
        }
    }

    fun setTournaments(
        state: TournamentsPageState,
        recommended: RecommendedTournaments,
        countries: List<Any>
    ): TournamentsPageState {
        // The lists are copied in before mapping, so the mapper builds renderItems from the new
        // data; for example, if it returns nothing, renderItems becomes [TournamentsEmptyItem].
        return state
            .copy(
                error = false,
                loading = false,
                tournamentCountries = countries,
                topTournaments = recommended.topTournaments,
                internationalClubTournaments = recommended.internationalClubTournaments,
                internationalTeamsTournaments = recommended.internationalTeamsTournaments
            )
            .mapRenderItems()
    }

    fun showLoading(state: TournamentsPageState): TournamentsPageState {
        return state
            .copy(
                error = false,
                loading = true,
                renderItems = listOf(TournamentsLoadingItem)
            )
    }

    fun showError(state: TournamentsPageState): TournamentsPageState {
        return state
            .copy(
                error = true,
                loading = false,
                renderItems = listOf(ErrorItem())
            )
    }

    fun resetSearch(state: TournamentsPageState): TournamentsPageState {
        return state.copy("")
            .mapBottomSheetMenuRenderItems()
    }

    fun clearBottomSheet(state: TournamentsPageState): TournamentsPageState {
        return state.copy(bottomSheetDialogRenderItems = emptyList())
    }

    // An empty mapping result is replaced by a single placeholder item
    private fun TournamentsPageState.mapRenderItems(): TournamentsPageState {
        val items = mapper.map(this)
        return this.copy(renderItems = items.ifEmpty { listOf(TournamentsEmptyItem) })
    }

    private fun TournamentsPageState.mapBottomSheetMenuRenderItems(): TournamentsPageState {
        val items = mapper.map(this)
        return this.copy(bottomSheetDialogRenderItems = items)
    }
}
