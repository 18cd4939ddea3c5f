/*
 * Runs the match broadcast screen through an Orbit MVI container. Each public event starts an
 * intent that passes the current state to MatchBroadcastStateReducer and replaces it with the
 * returned state. When the container is created, it fetches broadcast data for the match id held
 * in state and ends in either a data state or an error state. Retry runs that same load again. The
 * container emits no side effects.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_broadcast.domain.GetMatchBroadcastDataInteractor
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastScreenState
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.state.MatchBroadcastStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

internal class MatchBroadcastViewModel(
    matchId: String,
    private val stateReducer: MatchBroadcastStateReducer,
    private val getMatchBroadcastDataInteractor: GetMatchBroadcastDataInteractor,
    private val appNavigator: AppNavigator,
) : ViewModel(), ContainerHost<MatchBroadcastScreenState, Nothing> {

    /**
     * The side-effect type is Nothing, so the screen only ever observes state. onCreate starts the
     * first load when the container is created.
     */
    override val container = container<MatchBroadcastScreenState, Nothing>(
        initialState = MatchBroadcastScreenState(matchId = matchId),
        onCreate = { initialLoading() }
    )

    private fun initialLoading() {
        intent {
            // Loading is set before the suspending fetch, so the screen shows progress during the
            // whole request, including on retry.
            reduce { stateReducer.withLoading(state) }

            // The id is read from state, which was seeded from matchId in initialState.
            getMatchBroadcastDataInteractor.invoke(param = state.matchId)
                .onSuccessSuspend { result ->
                    reduce { stateReducer.withData(state, result) }
                }.onErrorSuspend {
                    // The error value is discarded. Only the reducer's error state tells the
                    // screen that the load failed.
                    reduce { stateReducer.withError(state) }
                }
        }
    }

    fun onBroadcastSwitcherTypeSelected(type: BroadcastSwitcherType) {
        intent {
            reduce { stateReducer.withSwitcherType(state, type) }
        }
    }

    fun onRetryClick() {
        intent {
            // Retry repeats the full sequence: loading, fetch, then data or error.
            initialLoading()
        }
    }

    fun onSortItemSelected(selected: SquadItem) {
        intent {
            reduce { stateReducer.withSortType(state, selected) }
        }
    }

    /**
     * The scroll position is stored in screen state along with the loaded data.
     */
    fun saveScrollState(scrollState: ScrollPosition) {
        intent {
            reduce { stateReducer.withScrollState(state, scrollState) }
        }
    }
}
