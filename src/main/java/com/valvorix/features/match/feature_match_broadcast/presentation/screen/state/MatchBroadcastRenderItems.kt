package com.valvorix.features.match.feature_match_broadcast.presentation.screen.state

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The items of the broadcast tab, in screen order.
 */
data class MatchBroadcastRenderItems(
    val items: List<ScreenItem> = emptyList(),
)
