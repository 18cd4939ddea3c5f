package com.valvorix.core.core_ads.presentation.compose.chat

import androidx.compose.runtime.Composable
import com.valvorix.common.common_models.domain.ads.AdsBannerModel

/**
 * The advert [item] in the chat row [slot]. No ad network is set up, so the placement stays
 * empty.
 */
@Composable
fun ChatAd(item: AdsBannerModel, slot: String) = Unit
