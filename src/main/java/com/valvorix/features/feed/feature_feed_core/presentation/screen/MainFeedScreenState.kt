/*
 * Holds the feed screen's state as an immutable value that the reducer copies on each change. The
 * defaults describe the first frame: loading, no items, no next page, no carousel matches, the
 * sport from Sport.default() and lastLoadTimeMs 0.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.screen

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.Sport
import com.valvorix.common.common_models.domain.ads.TeaserAd
import com.valvorix.common.common_models.domain.match.Match

data class MainFeedScreenState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isEmpty: Boolean = false,
    val isFeedLoaded: Boolean = false,
    val hasNextPage: Boolean = false,
    val items: List<ScreenItem> = emptyList(),
    val sport: Sport = Sport.default(),
    val teamFilters: List<String> = emptyList(),
    val matches: List<Match>? = null,
    val teaserAd: TeaserAd? = null,
    val adsWidgets: List<ScreenItem> = emptyList(),
    val favoriteMatchIds: Set<String> = emptySet(),
    val userRoles: Set<String> = emptySet(),
    val lastLoadTimeMs: Long = 0L,
)
