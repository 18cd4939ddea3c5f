package com.valvorix.features.match.feature_match_broadcast.presentation.models

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItem

/**
 * The head of the broadcast list: the sort selector and, when some messages are key moments, the
 * switch between all and key messages.
 */
data class MatchBroadcastHeaderItem(
    val id: String,
    val broadcastSwitcherType: BroadcastSwitcherType,
    val selectorItem: SelectorItem,
    val showSwitcher: Boolean,
) : ScreenItem(id)
