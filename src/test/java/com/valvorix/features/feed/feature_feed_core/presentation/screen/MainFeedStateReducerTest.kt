/*
 * Checks how MainFeedStateReducer lays out feed items: where the best-posts block goes, and how
 * the loading marker at the end of the list is added and removed. MainFeedViewModelTest also uses
 * the companion's reducer(), so both run the same mapper set with resources from the Robolectric
 * application.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.screen

import com.valvorix.common.common_models.domain.DateComparator
import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.ads.AdBookmakersWidgetUIMapper
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManagerImpl
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedPageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainFeedStateReducerTest {
    companion object {
        /** The reducer as the feed screens build it. */
        fun reducer() = MainFeedStateReducer(
            BestPostsUIMapper(),
            MatchShortTeaserUIMapper(ResourceManagerImpl(RuntimeEnvironment.getApplication()), DateTimeUIUtils),
            AdBookmakersWidgetUIMapper(),
        )
    }

    private val reducer = reducer()

    /**
     * The id fills both of the first two fields, and every other field gets a fixed blank or zero
     * value.
     */
    private fun news(id: String) = News(id, id, "", null, 0, "", "", null, 0)

    private fun post(id: String) = Post(id, id, "", null, 0, "", "", null, null, null, 0, false)

    /**
     * Wraps the items in a single page. A non-null nextCursor marks that more pages exist.
     */
    private fun data(vararg items: ScreenItem, nextCursor: String? = null) = FeedDataModel(FeedPageModel(items.toList(), nextCursor))

    private fun MainFeedScreenState.ids() = items.map { it.itemId }

    @Test
    fun `best posts come after the fourth news or post, and not at all in a shorter feed`() {
        val best = listOf(post("best"))
        // With five items, the best posts go in after the fourth, wrapped in separator rows on
        // both sides, and the fifth item follows them.
        val long = reducer.applyFeedData(MainFeedScreenState(), data(news("n1"), post("p1"), news("n2"), post("p2"), news("n3")), best)
        assertEquals(listOf("n1", "p1", "n2", "p2", "separator_item", "best", "separator_item", "n3"), long.ids())
        // With three items there is no fourth to follow, so neither best posts nor separators
        // appear.
        val short = reducer.applyFeedData(MainFeedScreenState(), data(news("n1"), post("p1"), news("n2")), best)
        assertEquals(listOf("n1", "p1", "n2"), short.ids())
    }

    @Test
    fun `a page being loaded ends in a marker that the next page or a failure takes away`() {
        // A next cursor makes sortFeed end the list with a DateComparator marker, and hasNextPage
        // reads false while that marker is shown.
        val loading = reducer.sortFeed(reducer.applyFeedData(MainFeedScreenState(), data(news("n1"), nextCursor = "1"), emptyList()))
        assertTrue(loading.items.last() is DateComparator)
        assertFalse(loading.hasNextPage)

        // Appending a page removes the marker and adds the new items after the old ones.
        assertEquals(listOf("n1", "p1"), reducer.appendFeedPage(loading, FeedPageModel(listOf(post("p1")), null)).ids())
        // A failed load also removes the marker and sets hasNextPage back to true, so paging can
        // be tried again.
        val failed = reducer.finishRefresh(loading)
        assertEquals(listOf("n1"), failed.ids())
        assertTrue(failed.hasNextPage)
    }
}
