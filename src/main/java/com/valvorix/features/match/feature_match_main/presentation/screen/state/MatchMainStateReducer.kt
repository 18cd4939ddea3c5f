/*
 * Pure transitions over MatchMainScreenState. Each returns a copy that changes only the load
 * status and, in showTabs, the tabs.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen.state

import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_models.domain.match_new.MatchTab

class MatchMainStateReducer {
    /**
     * Tabs from an earlier success stay in the state.
     */
    fun showError(state: MatchMainScreenState): MatchMainScreenState =
        state.copy(loadingState = LoadUIStateType.ERROR)

    /**
     * Clears any loading or error status together with setting the tabs.
     */
    fun showTabs(
        state: MatchMainScreenState,
        tabs: List<MatchTab>,
    ): MatchMainScreenState =
        state.copy(loadingState = LoadUIStateType.NONE, tabs = tabs)

    /**
     * Existing tabs are kept while loading.
     */
    fun showLoading(state: MatchMainScreenState): MatchMainScreenState =
        state.copy(loadingState = LoadUIStateType.LOADING)
}
