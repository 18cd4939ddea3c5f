/*
 * Loads a known and an unknown news article through NewsViewModel over the StubServer. It checks
 * the displayed fields, the error flag and the navigation to the article's comments.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.core.core_network.StubServer
import com.valvorix.features.content.ContentTestKit
import com.valvorix.features.content.ContentTestKit.Companion.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentStateReducer

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `an article shows its title, author and comment count and opens its comments, an unknown one shows the error`() {
        val kit = ContentTestKit(server)
        // Both view models start loading before either is awaited, so the two requests run side by
        // side, each with its own ContentStateReducer.
        val news = NewsViewModel("n1", kit.newsRepository, kit.navigator, ContentStateReducer()).apply { load() }
        val missing = NewsViewModel("n404", kit.newsRepository, kit.navigator, ContentStateReducer()).apply { load() }

        val state = news.await { !it.isLoading }
        // commentsCount is turned into a string so that all three values fit one list comparison.
        assertEquals(listOf("Kingsbridge Town hold Stonebrook to a draw", "Sam Carter", "2"), listOf(state.title, state.authorName, "${state.commentsCount}"))
        assertEquals(true, missing.await { !it.isLoading }.isError)
        news.onCommentsClick()
        // Exactly one navigator call must be recorded, so loading either article opened nothing.
        assertEquals(listOf("openNewsDetails n1"), kit.opened)
    }
}
