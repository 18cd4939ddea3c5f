package com.valvorix.features.matches.feature_match_center.presentation.models

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The rows of a match centre list, in order.
 */
data class MatchCenterItems(
    val items: List<ScreenItem> = emptyList(),
)
