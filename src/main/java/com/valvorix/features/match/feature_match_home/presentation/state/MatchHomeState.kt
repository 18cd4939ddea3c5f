package com.valvorix.features.match.feature_match_home.presentation.state

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The items of the match main tab, in screen order.
 */
data class MatchHomeState(
    val items: List<ScreenItem> = emptyList(),
)
