/*
 * Drives a match table screen by keeping its state in an Orbit container and sending every change
 * through MatchTableScreenStateReducer, whose functions take the current state and return the next
 * one. Creating the container starts a load for matchId. Later UI callbacks each start an intent
 * that either reduces state or asks AppNavigator to open another screen. No side effects are
 * emitted, since that type is Nothing.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_table.domain.MatchTableTabInteractor
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenState
import com.valvorix.features.match.feature_match_table.presentation.screen.state.MatchTableScreenStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

@Suppress("LongParameterList")
internal class MatchTableViewModel(
    private val matchId: String,
    private val screenReducer: MatchTableScreenStateReducer,
    private val getMatchTableTabDataInteractor: MatchTableTabInteractor,
    private val appNavigator: AppNavigator,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<MatchTableScreenState, Nothing> {

    /**
     * The onCreate hook starts the first load from the container itself, so the UI does not have
     * to request it.
     */
    override val container: Container<MatchTableScreenState, Nothing> = container(
        initialState = MatchTableScreenState(),
        onCreate = { initialLoading() },
    )

    private fun initialLoading() = intent {
        // Loading is set before the suspending fetch, so a retry after an error shows loading
        // again rather than the old error.
        reduce { screenReducer.setLoading(state) }
        // On success the loaded data is merged into the state; on error only an error state is
        // set.
        getMatchTableTabDataInteractor.execute(matchId)
            .onSuccessSuspend {
                reduce { screenReducer.onDataLoaded(state, it) }
            }
            .onErrorSuspend { reduce { screenReducer.setError(state) } }
    }

    fun onDuelExpandToggle(id: String, expanded: Boolean) = intent {
        reduce { screenReducer.toggleSelectedId(state, id, expanded) }
    }

    /**
     * Navigation intents leave the screen state untouched.
     */
    fun onMatchClick(id: String) = intent {
        appNavigator.openMatch(id)
    }

    fun onNextRoundClick() = intent {
        reduce { screenReducer.selectNextDuel(state) }
    }

    fun onPreviousRoundClick() = intent {
        reduce { screenReducer.selectPreviousDuel(state) }
    }

    /**
     * Runs the same sequence as the first load: loading state, fetch, then data or error.
     */
    fun retry() {
        initialLoading()
    }

    fun onTagClick(id: String) = intent {
        appNavigator.openTag(id)
    }

    fun saveScrollState(scrollState: ScrollPosition) = intent {
        reduce { screenReducer.updateScrollState(state, scrollState) }
    }
}
