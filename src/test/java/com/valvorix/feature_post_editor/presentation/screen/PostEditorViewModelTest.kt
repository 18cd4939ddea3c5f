/*
 * Runs PostEditorViewModel on a ContentTestKit over the StubServer, signed in as me. editor()
 * builds the view model and returns only after loading ends. Publishing a new post must close the
 * editor and then open the new post's comments. Saving another user's post must emit SaveFailed,
 * end saving and navigate nowhere.
 */
package com.valvorix.feature_post_editor.presentation.screen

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

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PostEditorViewModelTest {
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
     * The await runs before the editor is returned, so later title and text changes never race the
     * initial load.
     */
    private fun editor(postId: String, kit: ContentTestKit) =
        PostEditorViewModel(postId, kit.postsRepository, kit.userInteractor, kit.navigator).also { it.await { state -> !state.isLoading } }

    @Test
    fun `a new post is published, then the editor closes and the post opens`() {
        val kit = ContentTestKit(server, signedInAs = "me")
        val viewModel = editor("", kit)

        viewModel.onTitleChange("Cup final plans")
        viewModel.onTextChange("Who is going to the final?")
        viewModel.onSaveClick()

        // Navigation follows the server call, so the test waits until two calls are recorded.
        ContentTestKit.awaitThat { kit.opened.size == 2 }
        // p4 is the id the server gives the new post, and goBack must come before the comments
        // screen opens.
        assertEquals(listOf("goBack", "openPostComments p4 POST"), kit.opened)
    }

    @Test
    fun `another user's post opens with its text but is not saved`() {
        val kit = ContentTestKit(server, signedInAs = "me")
        val viewModel = editor("p1", kit)
        assertEquals("Why the derby draw felt like a win", viewModel.container.stateFlow.value.title)

        viewModel.onSaveClick()

        // The failure reaches the test as a one-off side effect, not as a field in state.
        assertEquals(PostEditorSideEffect.SaveFailed, viewModel.nextSideEffect())
        // await returns the first state with saving over, and the assertion checks the flag that
        // state carries.
        assertEquals(false, viewModel.await { !it.isSaving }.isSaving)
        assertEquals(emptyList<String>(), kit.opened)
    }
}
