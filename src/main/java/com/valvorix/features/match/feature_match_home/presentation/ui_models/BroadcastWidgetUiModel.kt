package com.valvorix.features.match.feature_match_home.presentation.ui_models

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastUIModel

/**
 * The latest messages of the text broadcast, with a link to the whole broadcast tab.
 */
data class BroadcastWidgetUiModel(
    val id: String,
    val isLive: Boolean,
    val messages: List<MatchBroadcastUIModel>,
) : ScreenItem(id)
