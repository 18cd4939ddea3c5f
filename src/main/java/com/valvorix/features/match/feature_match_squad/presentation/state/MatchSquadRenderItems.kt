package com.valvorix.features.match.feature_match_squad.presentation.state

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The items of the squad tab, in screen order.
 */
data class MatchSquadRenderItems(
    val items: List<ScreenItem> = emptyList(),
)
