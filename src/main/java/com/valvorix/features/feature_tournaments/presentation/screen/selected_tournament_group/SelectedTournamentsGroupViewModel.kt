/*
 * Holds the load state of one group's tournaments and turns clicks into analytics, navigation and
 * going back. groupId and groupType are passed unchanged to GetGroupTournamentsInteractor. Each
 * load starts by setting loading and ends by replacing the whole state.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.selected_tournament_group

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.match.Tournament
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.feature_tournaments.domain.GetGroupTournamentsInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

data class SelectedTournamentsGroupState(
    val loading: Boolean = false,
    val error: Boolean = false,
    val tournaments: List<Tournament> = emptyList(),
)

/**
 * The tournaments of one group, such as a country's; a tournament opens its tag.
 */
class SelectedTournamentsGroupViewModel(
    private val groupId: String,
    private val groupType: String,
    private val appNavigator: AppNavigator,
    private val getGroupTournamentsInteractor: GetGroupTournamentsInteractor,
    private val tournamentsAnalyticsTracker: TournamentsAnalyticsTracker,
) : ViewModel(), ContainerHost<SelectedTournamentsGroupState, Nothing> {

    override val container = container<SelectedTournamentsGroupState, Nothing>(SelectedTournamentsGroupState(), onCreate = { loadData() })

    private fun loadData() = intent {
        // Earlier tournaments stay in the state while loading; success builds a fresh state with
        // loading false, and failure a fresh one with error set and no tournaments.
        reduce { state.copy(loading = true, error = false) }
        getGroupTournamentsInteractor.execute(groupId, groupType)
            .onSuccessSuspend { reduce { SelectedTournamentsGroupState(tournaments = it) } }
            .onErrorSuspend { reduce { SelectedTournamentsGroupState(error = true) } }
    }

    fun onRetryClick() {
        loadData()
    }

    /**
     * This runs directly on the caller's thread, outside any intent, and tracks the click before
     * opening the tag.
     */
    fun onTournamentClick(tournament: Tournament) {
        tournamentsAnalyticsTracker.trackTournamentClick(tournament.id)
        appNavigator.openTag(tournament.tagId)
    }

    fun onBackClick() = appNavigator.goBack()
}
