/*
 * Exercises PostViewModel's comment flow against the StubServer: sending as a signed-in user,
 * being sent to sign-in otherwise, editing one's own comment, and deleting after confirmation.
 * Each test builds the view model through post(), which loads the post and waits until loading
 * ends. The test then acts and reads the side effects and the states that follow.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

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
import com.valvorix.features.content.ContentTestKit.Companion.nextSideEffect
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentStateReducer
import kotlinx.coroutines.runBlocking

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PostViewModelTest {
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
     * Returns the view model only after its first load has finished, so each test starts from the
     * post's comments as the server holds them.
     */
    private fun post(postId: String, kit: ContentTestKit) =
        PostViewModel(postId, kit.postsRepository, kit.userInteractor, kit.navigator, ContentStateReducer())
            .apply { load() }
            .also { it.await { state -> !state.isLoading } }

    @Test
    fun `a signed-in user's comment joins the post's comments and the field empties`() {
        val viewModel = post("p1", ContentTestKit(server, signedInAs = "me"))

        viewModel.onSendComment("Nice read")

        assertEquals(PostIntent.CommentSent, viewModel.nextSideEffect())
        // Waits for the list to reach two comments, since the side effect alone does not prove the
        // list has changed.
        val state = viewModel.await { it.comments.size == 2 }
        // The new comment comes last, shown under the name "You", and commentsCount rises with it.
        assertEquals(listOf("Nice read", "You", "2"), listOf(state.comments.last().text, state.comments.last().authorName, "${state.commentsCount}"))
    }

    @Test
    fun `writing without being signed in opens sign-in and sends nothing`() {
        val kit = ContentTestKit(server)
        val viewModel = post("p2", kit)

        viewModel.onSendComment("Hello")

        ContentTestKit.awaitThat { kit.opened.isNotEmpty() }
        assertEquals(listOf("openAuthScreen"), kit.opened)
        // Asks the repository directly, to confirm that the server holds no comments for p2; the
        // cast throws ClassCastException if the call did not succeed.
        assertEquals(0, runBlocking { kit.postsRepository.getPostComments("p2") }.let { (it as com.valvorix.common.common_models.domain.OperationResult.Success).value.size })
    }

    @Test
    fun `the user's own comment is put in the field, and sending saves it in place`() {
        val viewModel = post("p3", ContentTestKit(server, signedInAs = "me"))
        // Reads the current state without waiting, which works because post() already waited;
        // single() requires exactly one editable comment.
        val own = viewModel.container.stateFlow.value.comments.single { it.canEdit }

        viewModel.onEditCommentClick(own)
        // The side effect carries the comment's current text for the input field.
        assertEquals(PostIntent.EditCommentText("They should look at the youth team."), viewModel.nextSideEffect())
        // While a comment is being edited, sending saves it instead of adding a new one.
        viewModel.onSendComment("Or sign someone in January.")

        assertEquals(PostIntent.EditCompleted, viewModel.nextSideEffect())
        // editingCommentId going back to null marks the edit as done; the list keeps its order,
        // with the text replaced.
        val state = viewModel.await { it.editingCommentId == null }
        assertEquals(listOf("Agreed, the chances are there.", "Or sign someone in January."), state.comments.map { it.text })
    }

    @Test
    fun `a confirmed delete removes the user's comment, one the server refuses stays and is reported`() {
        val viewModel = post("p1", ContentTestKit(server, signedInAs = "me"))
        viewModel.onSendComment("Delete me")
        assertEquals(PostIntent.CommentSent, viewModel.nextSideEffect())
        // Splits the list into the comment just sent and all the earlier ones.
        val (own, others) = viewModel.container.stateFlow.value.comments.partition { it.text == "Delete me" }

        // Deleting someone else's comment is refused by the server, and the view model answers
        // with DismissError.
        viewModel.onDeleteCommentClick(others.first())
        viewModel.onDeleteCommentConfirm()
        assertEquals(PostIntent.DismissError, viewModel.nextSideEffect())
        // Dismiss clears the pending delete, so the next click picks a new comment.
        viewModel.onDeleteCommentDismiss()
        viewModel.onDeleteCommentClick(own.single())
        viewModel.onDeleteCommentConfirm()

        // Both conditions together: the delete has finished, and only the earlier comments remain,
        // in their order.
        val state = viewModel.await { it.deletingCommentId == null && it.comments.size == others.size }
        assertEquals(others.map { it.id }, state.comments.map { it.id })
    }
}
