/*
 * Checks that TagsMainPagesProvider turns the tabs TabUiMapper lists for a category into titled
 * pages in the same order. Any tab for which TagsTabScreens returns no screen factory is dropped.
 * Here the screens lambda returns null only for SQUAD, so SQUAD is the only tab that can be left
 * out of either list.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TabUiMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class TagsMainPagesProviderTest {
    private val mapper = TabUiMapper(FakeResourceManager())

    @Test
    fun `a tag's tabs come in its category's order, titled, without those the app has no screen for`() {
        // Each tab gets a factory making a new Fragment, except SQUAD, which gets null.
        val screens = TagsTabScreens { tab, _ -> if (tab == TagsTab.SQUAD) null else ({ Fragment() }) }
        val provider = TagsMainPagesProvider(mapper, screens)

        val team = TagsMainScreenState(tagId = "101", tabs = mapper.getTabs(TagCategory.FOOTBALL_TEAM))
        // Titles are the tab strings in FakeResourceManager's res-plus-id form, and the order
        // follows the mapper's list for a team.
        assertEquals(
            listOf(
                TagsTab.CALENDAR to "res${R.string.tags_tab_calendar}",
                TagsTab.TABLE to "res${R.string.tags_tab_table}",
                TagsTab.STATISTICS to "res${R.string.tags_tab_statistics}",
                TagsTab.TRANSFERS to "res${R.string.tags_tab_transfers}",
            ),
            provider.provide(team).map { it.tab to it.title },
        )
        val player = TagsMainScreenState(tagId = "p1", tabs = mapper.getTabs(TagCategory.FOOTBALL_PLAYER))
        // A player's pages keep career, statistics and transfers in that order.
        assertEquals(listOf(TagsTab.CAREER, TagsTab.STATISTICS, TagsTab.TRANSFERS), provider.provide(player).map { it.tab })
    }
}
