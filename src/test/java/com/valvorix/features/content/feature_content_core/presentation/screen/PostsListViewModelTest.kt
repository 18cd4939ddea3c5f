/*
 * Checks PostsListViewModel against the StubServer. It covers which post titles load for a blog,
 * for a team page or with no filter, and where the create-post action leads for a signed-in user
 * and for anyone else. Each view model gets its own ContentTestKit, and the main dispatcher is
 * swapped for Unconfined around every test.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen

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

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PostsListViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * With Unconfined as Main, work the view model starts on Dispatchers.Main runs at once on the
     * calling thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    /**
     * Restores the real main dispatcher so the override does not carry into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * load() must be called explicitly; the helper then blocks until loading ends and returns the
     * titles in list order.
     */
    private fun titles(blogId: String?, pageType: String?, kit: ContentTestKit = ContentTestKit(server)) =
        PostsListViewModel(blogId, pageType, kit.postsRepository, kit.userInteractor, kit.navigator)
            .apply { load() }
            .await { !it.isLoading }
            .posts.map { it.title }

    @Test
    fun `a blog lists its own posts, a team page its team's, and no page all posts newest first`() {
        assertEquals(listOf("Three reasons City win the cup"), titles(blogId = "b2", pageType = null))
        assertEquals(listOf("Rovers need a striker"), titles(blogId = null, pageType = "102"))
        assertEquals(
            listOf("Three reasons City win the cup", "Why the derby draw felt like a win", "Rovers need a striker"),
            titles(blogId = null, pageType = null),
        )
    }

    @Test
    fun `writing a post opens the editor for a signed-in user and sign-in for anybody else`() {
        val signedIn = ContentTestKit(server, signedInAs = "me")
        // The kits are used in turn, each awaited before the next is built, because the second kit
        // rewrites the stored user id.
        PostsListViewModel(null, null, signedIn.postsRepository, signedIn.userInteractor, signedIn.navigator).onCreatePostClick()
        ContentTestKit.awaitThat { signedIn.opened.isNotEmpty() }
        val anybody = ContentTestKit(server)
        PostsListViewModel(null, null, anybody.postsRepository, anybody.userInteractor, anybody.navigator).onCreatePostClick()
        ContentTestKit.awaitThat { anybody.opened.isNotEmpty() }

        // The trailing space in "openPostFeed " comes from joining the name with one argument that
        // prints as nothing; openAuthScreen was called without arguments.
        assertEquals(listOf("openPostFeed ", "openAuthScreen"), signedIn.opened + anybody.opened)
    }
}
