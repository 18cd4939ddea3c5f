/*
 * Runs the statistics tab through an Orbit container that posts no side effects. On creation it
 * starts the data load and the banner load in separate intents, so the banner does not wait for
 * the data. The reducer turns every result into new state, and clicks either update the selected
 * team or navigate.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.features.match.feature_match_statistics.domain.MatchStatisticsUseCase
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsScreenState
import com.valvorix.features.match.feature_match_statistics.presentation.state.MatchStatisticsViewState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/**
 * The statistics tab of a match: its statistics, the teams' meetings and last matches, and a
 * banner.
 */
class MatchStatisticsViewModel(
    private val matchId: String,
    private val screenStateReducer: MatchStatisticsViewState,
    private val appNavigator: AppNavigator,
    private val matchStatisticsTabDataInteractor: MatchStatisticsUseCase,
    private val bannerAdInteractor: GetBannerAdInteractor,
) : ViewModel(), ContainerHost<MatchStatisticsScreenState, Nothing> {

    /**
     * With Nothing as the side effect type, the fragment never receives one-off events from here.
     */
    override val container: Container<MatchStatisticsScreenState, Nothing> = container(
        initialState = MatchStatisticsScreenState(),
        onCreate = {
            loadData()
            loadBanner()
        },
    )

    private fun loadData() = intent {
        // The loading state comes first on every call, so a retry also shows it before the data or
        // the error.
        reduce { screenStateReducer.withLoading(state) }
        matchStatisticsTabDataInteractor.execute(matchId)
            .onSuccessSuspend { data -> reduce { screenStateReducer.withData(state, data) } }
            .onErrorSuspend { reduce { screenStateReducer.withError(state) } }
    }

    // A banner that does not load leaves the tab without one.
    private fun loadBanner() = intent {
        bannerAdInteractor.execute()
            .onSuccessSuspend { banner -> reduce { screenStateReducer.withAds(state, banner) } }
    }

    fun onRetryClick() {
        // Only the data is reloaded; a banner that failed to load stays missing.
        loadData()
    }

    fun onTeamClick(id: String) {
        intent { appNavigator.openTag(id) }
    }

    fun onMatchClick(id: String) {
        intent { appNavigator.openMatch(id) }
    }

    fun onLastFiveMatchesTeamSelected(id: String) {
        // The chosen id is kept in state, where onLastFiveAllResultsClick() reads it.
        intent { reduce { screenStateReducer.withLastFiveTeamId(state, id) } }
    }

    // All results of the team whose last matches are shown.
    fun onLastFiveAllResultsClick() {
        // Uses the last id stored by onLastFiveMatchesTeamSelected(), read when the intent runs.
        intent { appNavigator.openTag(state.lastFiveSelectedTeamId) }
    }
}
