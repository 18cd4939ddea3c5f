package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * The banner advert slot of a match screen, showing the ad unit [adId].
 */
data class MatchBannerItem(
    val id: String,
    val adId: String,
) : ScreenItem(id)
