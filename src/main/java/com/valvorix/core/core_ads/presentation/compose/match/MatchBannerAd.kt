package com.valvorix.core.core_ads.presentation.compose.match

import androidx.compose.runtime.Composable

/**
 * The banner of the ad unit [adId] in the list row [itemId]. No ad network is set up, so the
 * placement stays empty.
 */
@Composable
fun MatchBannerAd(adId: String, itemId: String) = Unit
