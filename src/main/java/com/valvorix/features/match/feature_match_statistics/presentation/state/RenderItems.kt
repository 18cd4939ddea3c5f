package com.valvorix.features.match.feature_match_statistics.presentation.state

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The items of the statistics tab, in screen order.
 */
data class RenderItems(
    val items: List<ScreenItem> = emptyList(),
)
