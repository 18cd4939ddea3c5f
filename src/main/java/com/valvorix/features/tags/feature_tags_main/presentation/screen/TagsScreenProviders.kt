/*
 * Hooks through which the app supplies the tag page's screens, given as lambdas.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagsTab

/**
 * The tag page's header screen, which the app gives; null when there is none for the tag.
 */
fun interface TagsHeaderScreenProvider {
    fun provide(
        tagId: String,
        tagCategory: TagCategory?,
        tagObjectName: String,
        tagObjectLogo: String,
        tagObjectId: String,
    ): Fragment?
}

/**
 * The screens of the tag page's tabs, which the app gives; null for a tab that has none.
 */
fun interface TagsTabScreens {
    /**
     * Returns a factory rather than a Fragment, so the pager can build a fresh screen each time; a
     * null leaves the tab out of TagsMainPagesProvider's pages.
     */
    fun create(tab: TagsTab, state: TagsMainScreenState): (() -> Fragment)?
}
