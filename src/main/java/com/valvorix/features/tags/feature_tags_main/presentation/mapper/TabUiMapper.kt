/*
 * Maps a tag's category to its tab list and a tab to its title string from resources.
 * TagsMainViewModel keeps the list in state, and TagsMainPagesProvider asks for each title.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.mapper

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Which tabs a tag of each category has, in the order shown, and their titles.
 */
class TabUiMapper(private val resourceManager: ResourceManager) {

    /**
     * Neither when has an else branch, so adding a TagCategory or TagsTab constant stops compiling
     * until it is mapped here. A tournament gets the team's tabs without SQUAD, and a player
     * starts on CAREER.
     */
    fun getTabs(category: TagCategory): List<TagsTab> = when (category) {
        TagCategory.FOOTBALL_TEAM ->
            listOf(TagsTab.CALENDAR, TagsTab.TABLE, TagsTab.SQUAD, TagsTab.STATISTICS, TagsTab.TRANSFERS)

        TagCategory.FOOTBALL_TOURNAMENT ->
            listOf(TagsTab.CALENDAR, TagsTab.TABLE, TagsTab.STATISTICS, TagsTab.TRANSFERS)

        TagCategory.FOOTBALL_PLAYER ->
            listOf(TagsTab.CAREER, TagsTab.STATISTICS, TagsTab.TRANSFERS)
    }

    fun getTitle(tab: TagsTab): String = resourceManager.getString(
        when (tab) {
            TagsTab.CALENDAR -> R.string.tags_tab_calendar
            TagsTab.TABLE -> R.string.tags_tab_table
            TagsTab.SQUAD -> R.string.tags_tab_squad
            TagsTab.STATISTICS -> R.string.tags_tab_statistics
            TagsTab.TRANSFERS -> R.string.tags_tab_transfers
            TagsTab.CAREER -> R.string.tags_tab_career
        }
    )
}
