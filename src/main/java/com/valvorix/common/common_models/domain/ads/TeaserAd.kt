package com.valvorix.common.common_models.domain.ads

import com.valvorix.common.common_models.domain.ScreenItem

/**
 * An advert placed at the end of a match teaser card; url is opened on click, trackingUrl
 * counts the advert as shown.
 */
data class TeaserAd(
    val id: String,
    val title: String,
    val imageUrl: String,
    val url: String,
    val description: String = "",
    val buttonText: String = "",
    val trackingUrl: String = "",
) : ScreenItem(id)
