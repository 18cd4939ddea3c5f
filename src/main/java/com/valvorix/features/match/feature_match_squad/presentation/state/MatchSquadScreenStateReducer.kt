/*
 * State transitions for the match squad screen. Each function takes the current state and returns
 * a copy with one change applied. Most then pass that updated copy to MatchSquadUIMapper to
 * rebuild renderItems. The let runs after copy, so the mapper sees the new value rather than the
 * old one. setData also resets the selected team to the home team's id, or to an empty string when
 * the match details or home team are missing.
 */
package com.valvorix.features.match.feature_match_squad.presentation.state

import com.valvorix.common.common_models.domain.match_new.MatchStateModel
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSquadWidgetMapper
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchRenderItems
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadUIMapper

class MatchSquadScreenStateReducer(
    private val matchSquadUIMapper: MatchSquadUIMapper,
    private val matchPlayerStatsBottomSheetUIMapper: MatchSquadWidgetMapper,
) {

    // show

    fun showLoading(state: MatchSquadScreenState): MatchSquadScreenState =
        state
            .copy(loadingState = LoadUIStateType.LOADING)
            .let { it.copy(renderItems = matchSquadUIMapper.map(it)) }

    /**
     * Previously loaded data is kept, so the mapper receives the ERROR state together with any
     * earlier model.
     */
    fun showError(state: MatchSquadScreenState): MatchSquadScreenState =
        state
            .copy(loadingState = LoadUIStateType.ERROR)
            .let { it.copy(renderItems = matchSquadUIMapper.map(it)) }

    // set

    fun setData(
        state: MatchSquadScreenState,
        data: MatchStateModel,
    ): MatchSquadScreenState =
        state
            .copy(
                loadingState = LoadUIStateType.NONE,
                data = data,
                selectedTeamId = data.matchDetails?.homeTeam?.id.orEmpty(),
            ).let { it.copy(renderItems = matchSquadUIMapper.map(it)) }

    /**
     * Only records the position to restore. renderItems is not remapped, so a scroll change never
     * rebuilds the list.
     */
    fun setScrollState(
        state: MatchSquadScreenState,
        scrollState: ScrollPosition,
    ): MatchSquadScreenState = state.copy(initialScrollState = scrollState)

    fun setViewType(
        state: MatchSquadScreenState,
        viewType: MatchSquadViewType,
    ): MatchSquadScreenState =
        state
            .copy(selectedViewType = viewType)
            .let { it.copy(renderItems = matchSquadUIMapper.map(it)) }

    fun selectTeam(
        state: MatchSquadScreenState,
        teamId: String,
    ): MatchSquadScreenState =
        state
            .copy(selectedTeamId = teamId)
            .let { it.copy(renderItems = matchSquadUIMapper.map(it)) }

    /**
     * Toggling the open group sets expandedItemId to an empty string rather than null. For
     * example, opening "g1" and then toggling "g1" gives "", and toggling "g2" after that gives
     * "g2".
     */
    fun toggleExpandedGroup(
        state: MatchSquadScreenState,
        groupId: String,
    ): MatchSquadScreenState =
        state
            .copy(expandedItemId = if (state.expandedItemId == groupId) "" else groupId)
            .let { it.copy(renderItems = matchSquadUIMapper.map(it)) }

    // hide

    fun hideBottomSheet(state: MatchSquadScreenState): MatchSquadScreenState =
        state.copy(bottomSheetRenderItems = MatchRenderItems())
}
