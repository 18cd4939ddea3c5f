/*
 * Produces new screen states as pure transitions: each public method takes the current state and
 * returns a copy, so the caller must keep the latest result and pass it back. Most transitions
 * finish by passing the copy through the tab UI mapper, which rebuilds derived fields from the
 * data and the playoff selection. Scroll updates and expand toggles skip that step. Duel
 * navigation walks the round list of the loaded details, using the currently selected id to find
 * its place.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.state

import com.valvorix.common.common_models.domain.match_new.MatchTableData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.features.match.feature_match_table.presentation.mapper.MatchTableTabUIMapper

internal class MatchTableScreenStateReducer(
    private val matchTableTabUIMapper: MatchTableTabUIMapper
) {

    fun setLoading(state: MatchTableScreenState): MatchTableScreenState {
        return state.copy(loadingState = LoadUIStateType.LOADING).mapState()
    }

    fun setError(state: MatchTableScreenState): MatchTableScreenState {
        return state.copy(loadingState = LoadUIStateType.ERROR).mapState()
    }

    fun onDataLoaded(
        state: MatchTableScreenState,
        data: MatchTableData
    ): MatchTableScreenState {
        // Selects the details' own id as the duel, or an empty id when details are absent, and the
        // mapper then runs again after the pass inside selectDuel.
        return state.copy(loadingState = LoadUIStateType.NONE, data = data)
            .selectDuel(data.details?.id.orEmpty())
            .mapState()
    }

    fun updateScrollState(
        state: MatchTableScreenState,
        scrollState: ScrollPosition
    ): MatchTableScreenState {
        return state.copy(initialScrollState = scrollState)
    }

    fun selectNextDuel(state: MatchTableScreenState): MatchTableScreenState =
        with(state) {
            val duels = data?.details?.rounds
            val selectedIndex =
                duels.orEmpty().indexOfFirst { it.id == playoffState.selectedDuelId }
            // With rounds a, b and c and b selected, index 1 is below lastIndex 2, so c is chosen.
            // When c is selected, when the id is unknown (index -1) or when there are no rounds,
            // the state comes back unchanged.
            if (selectedIndex >= 0 && selectedIndex < (duels?.lastIndex ?: 0)) {
                duels?.getOrNull(selectedIndex + 1)?.id?.let { selectDuel(it) } ?: state
            } else {
                state
            }
        }

    fun selectPreviousDuel(state: MatchTableScreenState): MatchTableScreenState =
        with(state) {
            val duels = state.data?.details?.rounds
            val selectedIndex =
                duels.orEmpty().indexOfFirst { it.id == playoffState.selectedDuelId }
            if (selectedIndex > 0) {
                duels?.getOrNull(selectedIndex - 1)?.id?.let { selectDuel(it) } ?: state
            } else {
                state
            }
        }

    fun toggleSelectedId(state: MatchTableScreenState, id: String, add: Boolean): MatchTableScreenState =
        with(state) {
            state.copy(
                playoffState = playoffState.copy(
                    expandedIds = if (add) {
                        playoffState.expandedIds + id
                    } else {
                        // Removing drops every occurrence of the id.
                        playoffState.expandedIds.filter { it != id }
                    }
                )
            )
        }

    private fun MatchTableScreenState.selectDuel(id: String): MatchTableScreenState {
        return copy(playoffState = playoffState.copy(selectedDuelId = id)).mapState()
    }

    private fun MatchTableScreenState.mapState(): MatchTableScreenState {
        return matchTableTabUIMapper.mapState(this)
    }
}
