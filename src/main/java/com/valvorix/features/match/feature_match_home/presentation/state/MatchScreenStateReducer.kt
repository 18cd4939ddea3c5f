/*
 * Pure transitions that turn one MatchScreenState into the next for loading, errors, new match
 * data, ads and user selections. Most transitions end by running MatchHomeStateMapper on a
 * MatchHomeInput built from the state, so renderItems follows the data and selections. New data
 * and the info-team and event selections go through withSelectedIds, which also reads the chosen
 * ids back from the mapped items. The mapper's result therefore overrides the requested ids.
 * updateScrollState and clearBottomSheetRenderItems leave renderItems untouched.
 */
package com.valvorix.features.match.feature_match_home.presentation.state

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.BettingAd
import com.valvorix.common.common_models.domain.match_new.MatchDetails2
import com.valvorix.common.common_ui.presentation.mapper.match.MatchSquadWidgetMapper
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchRenderItems
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamsInformationUIModel
import com.valvorix.features.match.feature_match_home.presentation.mapper.MatchHomeStateMapper

class MatchScreenStateReducer(
    private val matchScreenUIMapper: MatchHomeStateMapper,
    private val matchPlayerStatsBottomSheetUIMapper: MatchSquadWidgetMapper
) {

    /**
     * Returns the selectedTeamId of the first TeamsInformationUIModel in the list. If that widget
     * is absent or its id is null, the result is an empty string.
     */
    private fun findInfoWidgetTeamId(data: List<ScreenItem>): String =
        data.firstOrNull { it is TeamsInformationUIModel }.let { (it as? TeamsInformationUIModel)?.selectedTeamId.orEmpty() }

    /**
     * Returns the id of the selected item in the first MatchEventsWidgetItem. If the widget is
     * absent or nothing is selected, the result is an empty string.
     */
    private fun findMatchEventId(data: List<ScreenItem>): String =
        data.firstOrNull { it is MatchEventsWidgetItem }.let { (it as? MatchEventsWidgetItem)?.selectedItem?.id.orEmpty() }

    fun updateMatchData(
        state: MatchScreenState,
        data: MatchDetails2
    ): MatchScreenState {
        // Clears loading, stores the data and preselects the line-up's home team for the squad
        // widget, or an empty id when there is no line-up. withSelectedIds then remaps the items
        // and picks up the ids the mapper chose.
        return state
            .copy(
                loadingState = LoadUIStateType.NONE,
                data = data,
                squadSelectedTeamId = data.lineUp?.homeTeam?.id.orEmpty(),
            )
            .withSelectedIds()
    }

    /**
     * Keeps the previous data and selections; only the loading flag changes before the items are
     * remapped.
     */
    fun showError(state: MatchScreenState) =
        state
            .copy(loadingState = LoadUIStateType.ERROR)
            .refreshScreenItems()

    fun showLoading(state: MatchScreenState) =
        state
            .copy(loadingState = LoadUIStateType.LOADING)
            .refreshScreenItems()

    fun clearBottomSheetRenderItems(state: MatchScreenState) =
        state.copy(bottomSheetRenderItems = MatchRenderItems())

    // Selecting the already expanded group collapses it
    fun toggleSquadGroup(state: MatchScreenState, groupId: String) =
        state
            .copy(squadExpandedItemId = if (state.squadExpandedItemId == groupId) "" else groupId)
            .refreshScreenItems()

    fun selectSquadTeam(state: MatchScreenState, teamId: String) =
        state
            .copy(squadSelectedTeamId = teamId)
            .refreshScreenItems()

    fun selectSquadViewType(state: MatchScreenState, viewType: MatchSquadViewType) =
        state
            .copy(squadSelectedViewType = viewType)
            .refreshScreenItems()

    /**
     * The requested id may not survive. withSelectedIds replaces it with the selectedTeamId found
     * in the mapped TeamsInformationUIModel, or an empty string when that widget is missing.
     */
    fun selectInfoWidgetTeam(state: MatchScreenState, id: String): MatchScreenState =
        state
            .copy(infoWidgetSelectedTeamId = id)
            .withSelectedIds()

    /**
     * As with the team selection, the stored id ends up as the mapped events widget's selected
     * item id, not necessarily the id passed in.
     */
    fun selectMatchEvent(state: MatchScreenState, id: String): MatchScreenState =
        state
            .copy(matchEventSelectedId = id)
            .withSelectedIds()

    /**
     * Only stores the position; renderItems is not remapped.
     */
    fun updateScrollState(state: MatchScreenState, scrollState: ScrollPosition) =
        state.copy(
            initialScrollState = scrollState
        )

    fun updateAdsBannerModel(state: MatchScreenState, adsBannerModel: AdsBannerModel?) =
        state
            .copy(adsBannerModel = adsBannerModel)
            .refreshScreenItems()

    fun updateBettingOdds(state: MatchScreenState, adsBettingOdds: List<BettingAd>?) =
        state
            .copy(adsBettingOdds = adsBettingOdds)
            .refreshScreenItems()

    /**
     * Remaps renderItems from the current fields without reading the selected ids back, so the
     * stored selections stay as they are.
     */
    private fun MatchScreenState.refreshScreenItems() =
        copy(renderItems = matchScreenUIMapper.mapState(toHomeInput()))

    /**
     * bettingOddsTitles takes the betting ads list as it is, including null before any odds
     * arrive.
     */
    private fun MatchScreenState.toHomeInput() = MatchHomeInput(
        details = data,
        selectedEventId = matchEventSelectedId,
        viewType = squadSelectedViewType,
        selectedSquadTeamId = squadSelectedTeamId,
        selectedTeamId = infoWidgetSelectedTeamId,
        bettingOddsTitles = adsBettingOdds,
    )

    // Re-maps the render items and takes the selected ids from the freshly mapped list
    private fun MatchScreenState.withSelectedIds(): MatchScreenState {
        // The state is mapped once, and both renderItems and the two ids come from that same
        // result, so they cannot disagree.
        val homeData = matchScreenUIMapper.mapState(toHomeInput())
        return copy(
            renderItems = homeData,
            matchEventSelectedId = findMatchEventId(homeData.items),
            infoWidgetSelectedTeamId = findInfoWidgetTeamId(homeData.items)
        )
    }
}
