package com.valvorix.features.matches.feature_match_center.presentation.models

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The heading row of the favourite matches block.
 */
data class FavoriteHeaderItem(val id: String) : ScreenItem(id)
