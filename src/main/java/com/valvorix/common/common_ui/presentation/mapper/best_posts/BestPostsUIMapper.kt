/*
 * Frames best posts with separators, e.g. [p1, p2] becomes [separator, p1, p2, separator]; an
 * empty list gives two separators.
 */
package com.valvorix.common.common_ui.presentation.mapper.best_posts

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.SeparatorItem

class BestPostsUIMapper {
    /**
     * The best posts as a block of their own, set apart by a separator before and after.
     */
    fun mapBestPosts(bestPosts: List<ScreenItem>): List<ScreenItem> =
        listOf(SeparatorItem()) + bestPosts + SeparatorItem()
}
