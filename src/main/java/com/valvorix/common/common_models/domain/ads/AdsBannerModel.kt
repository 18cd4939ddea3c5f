package com.valvorix.common.common_models.domain.ads

/**
 * A banner advert placement: the ad unit to load into the screen's banner slot.
 */
data class AdsBannerModel(
    val adUnitId: String,
)
