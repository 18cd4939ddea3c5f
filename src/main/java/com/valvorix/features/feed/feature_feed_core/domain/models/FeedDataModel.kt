package com.valvorix.features.feed.feature_feed_core.domain.models

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match.Match

/**
 * What the first screen of a feed is built from: its first page, and the matches of its carousel
 * (none when null), the teaser ad, the rate-us card and the ads widget over it.
 */
data class FeedDataModel(
    val page: FeedPageModel,
    val matches: List<Match>? = null,
    val teaserAd: TeaserAd? = null,
    val showRateUs: Boolean = false,
    val adsWidgets: List<ScreenItem> = emptyList(),
)
