/*
 * Drives MainFeedViewModel end to end on StubServer through ContentTestKit's interactors and
 * navigator, reading each state with await until a condition holds. One test pages through the
 * feed. The other first saves a post as the signed-in user, then votes on another post and deletes
 * the saved one, checking the state after each step.
 */
package com.valvorix.features.feed.feature_feed_main.presentation.screen

import com.valvorix.common.common_models.domain.ScreenItem
import com.valvorix.common.common_models.domain.news.News
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_network.StubServer
import com.valvorix.features.content.ContentTestKit
import com.valvorix.features.content.ContentTestKit.Companion.await
import com.valvorix.features.feed.feature_feed_core.presentation.screen.MainFeedStateReducerTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MainFeedViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Uses the same reducer as MainFeedStateReducerTest, so both tests share one layout.
     */
    private fun viewModel(kit: ContentTestKit) =
        MainFeedViewModel(kit.feedInteractor, kit.votingInteractor, kit.moderationInteractor, kit.navigator, MainFeedStateReducerTest.reducer())

    /**
     * Every item is expected to be News or Post. Any other item makes the cast throw and fails the
     * test.
     */
    private fun titles(items: List<ScreenItem>) = items.map { (it as? News)?.title ?: (it as Post).title }

    @Test
    fun `the feed shows news and posts newest first, a page at a time`() {
        val model = viewModel(ContentTestKit(server))
        // The first settled state should hold the first page of four items.
        val first = model.await { !it.isLoading }
        assertEquals(
            listOf("Cup final date confirmed", "Three reasons City win the cup", "Harbor City sign a new goalkeeper", "Why the derby draw felt like a win"),
            titles(first.items),
        )

        model.loadNextPage()
        // Waits for six items in all, so the second page has added two.
        val all = model.await { it.items.size == 6 && !it.isLoading }
        assertEquals(
            listOf("Kingsbridge Town hold Stonebrook to a draw", "Rovers need a striker"),
            titles(all.items.drop(4)),
        )
        // After the last page, hasNextPage is false.
        assertFalse(all.hasNextPage)
    }

    @Test
    fun `a vote moves the post's rating, and the signed-in user's own post is deleted from the feed`() {
        val kit = ContentTestKit(server, signedInAs = "me")
        // The post is saved before the view model exists, so it is already part of the first load.
        val mine = runBlocking { kit.postsRepository.savePost(null, "My first post", "Hello").getOrThrow() }
        val model = viewModel(kit)
        val posts = model.await { !it.isLoading }.items.filterIsInstance<Post>()
        assertTrue(posts.any { it.id == mine.id })
        val post = posts.first { it.title == "Three reasons City win the cup" }

        // The up vote should bring the post's count to 1.
        model.onVote(post, up = true)
        model.await { state -> state.items.any { it is Post && it.id == post.id && it.rating.count == 1 } }
        // The down vote brings the count to -1, not 0, so it replaces the earlier up vote rather
        // than adding to it.
        model.onVote(post, up = false)
        model.await { state -> state.items.any { it is Post && it.id == post.id && it.rating.count == -1 } }

        // Only the signed-in user's own post is deleted here. The wait ends when its id leaves the
        // items.
        model.onDeletePost(mine)
        model.await { state -> state.items.none { it is Post && it.id == mine.id } }
    }
}
