package com.valvorix.features.matches.feature_match_center.presentation.models

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The row that tells how to add a match to favourites, shown while the block has no matches.
 */
data class FavoritePromoItem(val id: String) : ScreenItem(id)
