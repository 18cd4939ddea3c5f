/*
 * Turns each screen event into a new MatchStatisticsScreenState in two steps. It first copies in
 * the changed fields, then rebuilds renderItems from that updated copy through
 * MatchStatisticsUIMapper. Every method follows this order, so the render items always reflect the
 * fields just set. Handing the old state to the mapper would render stale values.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.state

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.features.match.feature_match_statistics.presentation.mapper.MatchStatisticsUIMapper

class MatchStatisticsViewState(
    private val matchStatisticsUIMapper: MatchStatisticsUIMapper,
) {
    fun withLastFiveTeamId(
        state: MatchStatisticsScreenState,
        teamId: String,
    ): MatchStatisticsScreenState {
        // Only the selected team changes; the loading state, data and banner carry over.
        val baseState = state.copy(lastFiveSelectedTeamId = teamId)
        return baseState.copy(
            renderItems = matchStatisticsUIMapper.buildState(
                baseState
            )
        )
    }

    fun withError(state: MatchStatisticsScreenState): MatchStatisticsScreenState {
        val baseState = state.copy(
            loadingState = LoadUIStateType.ERROR
        )
        return baseState.copy(
            renderItems = matchStatisticsUIMapper.buildState(state = baseState)
        )
    }

    fun withData(state: MatchStatisticsScreenState, data: MatchData): MatchStatisticsScreenState {
        // New data clears the loading flag and resets the last-five selection to the home team. A
        // missing teams block or home team gives an empty id.
        val baseState = state.copy(
            loadingState = LoadUIStateType.NONE,
            data = data,
            lastFiveSelectedTeamId = data.teams
                ?.homeTeam?.id
                .orEmpty()
        )
        return baseState.copy(renderItems = matchStatisticsUIMapper.buildState(state = baseState))
    }

    fun withLoading(state: MatchStatisticsScreenState): MatchStatisticsScreenState {
        val baseState = state.copy(
            loadingState = LoadUIStateType.LOADING
        )
        return baseState.copy(renderItems = matchStatisticsUIMapper.buildState(state = baseState))
    }

    /**
     * A null banner is stored as it is and replaces any earlier banner.
     */
    fun withAds(state: MatchStatisticsScreenState, adsBannerModel: AdsBannerModel?): MatchStatisticsScreenState {
        val baseState = state.copy(adsBannerModel = adsBannerModel)
        return baseState.copy(renderItems = matchStatisticsUIMapper.buildState(state = baseState))
    }
}
