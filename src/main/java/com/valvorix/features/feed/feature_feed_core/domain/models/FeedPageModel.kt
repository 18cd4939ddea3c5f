/*
 * A page of feed items with its cursor, optional sport and tags; isEmpty looks only at items, so
 * an empty page may still carry a next cursor.
 */
package com.valvorix.features.feed.feature_feed_core.domain.models

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.Sport

/**
 * A page of the feed: its news and posts, and the cursor of the next page (null on the last one).
 */
data class FeedPageModel(
    val items: List<ScreenItem>,
    val nextCursor: String?,
    val sport: Sport? = null,
    val tags: List<String> = emptyList(),
) {
    val isEmpty: Boolean get() = items.isEmpty()
}
