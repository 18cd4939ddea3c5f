package com.valvorix.features.match.feature_match_main.presentation.screen.state

import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.features.match.feature_match_main.presentation.screen.model.MatchMainPage

/**
 * Starts with no tabs and no loading indicator until the reducer sets them.
 */
data class MatchMainScreenState(
    val matchId: String,
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val tabs: List<MatchMainPage> = emptyList(),
)
