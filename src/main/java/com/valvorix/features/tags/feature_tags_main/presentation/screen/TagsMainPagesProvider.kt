/*
 * Turns the screen state into pager pages, keeping the order of state.tabs: TagsTabScreens
 * supplies each screen factory and TabUiMapper supplies each title.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TabUiMapper
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagsTabModel

/**
 * The tag page's tabs: those of the tag, in their order, each titled, leaving out a tab whose
 * screen the app does not have.
 */
class TagsMainPagesProvider(
    private val tabUiMapper: TabUiMapper,
    private val tabScreens: TagsTabScreens,
) {
    /**
     * Before the tag loads, state.tabs is empty, so this returns no pages.
     */
    fun provide(state: TagsMainScreenState): List<TagsTabModel> =
        state.tabs.mapNotNull { tab ->
            tabScreens.create(tab, state)?.let { factory -> TagsTabModel(tab, tabUiMapper.getTitle(tab), factory) }
        }
}
