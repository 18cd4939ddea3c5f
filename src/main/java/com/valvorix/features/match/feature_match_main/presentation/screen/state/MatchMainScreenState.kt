/*
 * Immutable state of the match main screen. It holds the match id, the load status and the tabs to
 * show, which stay empty until tabs are delivered.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen.state

import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_models.domain.match_new.MatchTab

data class MatchMainScreenState(
    val matchId: String,
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val tabs: List<MatchTab> = emptyList(),
)
