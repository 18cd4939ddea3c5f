package com.valvorix.features.match.feature_match_table.presentation.screen.state

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The items of the table tab, in screen order.
 */
data class MatchTableRenderItems(
    val items: List<ScreenItem> = emptyList(),
)
