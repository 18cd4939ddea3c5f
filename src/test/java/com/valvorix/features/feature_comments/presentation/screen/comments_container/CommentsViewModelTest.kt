/*
 * Loads the comments of news article n2 through CommentsViewModel as the signed-in user "me". It
 * checks that a sent comment is announced and then added to the list.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container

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
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.features.content.ContentTestKit.Companion.nextSideEffect

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class CommentsViewModelTest {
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
    fun `a news article's comments are listed and the user's new one joins them`() {
        val kit = ContentTestKit(server, signedInAs = "me")
        // No load() call follows construction; the test waits only for isLoading to be false.
        val viewModel = CommentsViewModel("n2", ContentType.NEWS, kit.newsRepository, kit.postsRepository, kit.userInteractor, kit.navigator)
        viewModel.await { !it.isLoading }

        viewModel.onSendComment("Can't wait for the final")

        assertEquals(CommentsSideEffect.CommentSent, viewModel.nextSideEffect())
        // Waits until the second comment is in the state, since the side effect may arrive first.
        val state = viewModel.await { it.comments.size == 2 }
        // The article's existing comment by Ana stays first, and the new one, shown under "You",
        // follows.
        assertEquals(listOf("Ana", "You"), state.comments.map { it.authorName })
    }
}
