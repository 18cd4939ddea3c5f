/*
 * Draws a banner image that Coil loads from bannerUrl, scaled to the full width with its height
 * capped at 120dp; id serves as the content description. A 2:1 image on a 360dp wide screen would
 * need 180dp, but it gets 120dp.
 */
package com.valvorix.core.core_ads.presentation.compose.match

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The banner image at [bannerUrl], full width; [id] names the placement.
 */
@Composable
fun MatchBannerAdViews(bannerUrl: String, id: String) {
    AsyncImage(
        model = bannerUrl,
        contentDescription = id,
        modifier = Modifier.fillMaxWidth().heightIn(max = 120.dp),
        contentScale = ContentScale.FillWidth,
    )
}
