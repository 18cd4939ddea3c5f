/*
 * Turns the previous broadcast screen state plus one event into a new state by copying. Every
 * transition except the scroll update then goes through mapping. Mapping hands the fully updated
 * state to the UI mapper, so the render items reflect the new filter, sort, load status and data
 * together. A new step that changes a field the mapper reads should end with mapping too, or the
 * screen shows old items.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.screen.state

import com.valvorix.common.common_models.domain.extensions.asType
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastDetails
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.squad.SquadItem
import com.valvorix.features.match.feature_match_broadcast.presentation.mapper.MatchBroadcastUIMapper
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSortType
import com.valvorix.features.match.feature_match_broadcast.presentation.models.BroadcastSwitcherType

internal class MatchBroadcastStateReducer(
    private val matchBroadcastUIMapper: MatchBroadcastUIMapper
) {

    // Rebuilds the render items from the current state
    private fun MatchBroadcastScreenState.mapping(): MatchBroadcastScreenState {
        // The mapper gets the state after the copy in the caller, so every changed field must
        // already be set before this runs.
        val items = matchBroadcastUIMapper.mapToScreenState(this)
        return this.copy(
            renderItems = items
        )
    }

    fun withSwitcherType(state: MatchBroadcastScreenState, type: BroadcastSwitcherType) =
        state.copy(
            broadcastSwitcherType = type
        ).mapping()

    fun withError(state: MatchBroadcastScreenState) =
        state.copy(
            loadingState = LoadUIStateType.ERROR
        ).mapping()

    /**
     * Setting loading to NONE clears both a pending load and an earlier error once details arrive.
     */
    fun withData(state: MatchBroadcastScreenState, data: MatchBroadcastDetails) =
        state.copy(
            loadingState = LoadUIStateType.NONE,
            broadcastSortType = if (data.stage == MatchState.MATCH_LIVE) BroadcastSortType.NEW else BroadcastSortType.OLD,
            data = data
        ).mapping()

    fun withLoading(state: MatchBroadcastScreenState) =
        state.copy(
            loadingState = LoadUIStateType.LOADING
        ).mapping()

    /**
     * Only stores the position to restore; render items are not rebuilt here.
     */
    fun withScrollState(
        state: MatchBroadcastScreenState,
        scrollState: ScrollPosition
    ) = state.copy(initialScrollState = scrollState)

    fun withSortType(state: MatchBroadcastScreenState, selected: SquadItem) =
        state.copy(
            broadcastSortType = selected.value.asType<BroadcastSortType>()
        ).mapping()
}
