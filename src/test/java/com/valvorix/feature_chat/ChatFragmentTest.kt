/*
 * Runs ChatFragment in a Robolectric FragmentActivity with native graphics, so its Compose content
 * really lays out and its semantics tree can be read. ChatTestApp supplies a dependency map whose
 * only entry, ChatDependencies, is a reflection proxy that answers by method name. The proxies
 * beneath it lead to a ChatsNetworkSourceImpl on the StubServer. The test opens match 1108's chat
 * and waits until the title and a message text are on screen. It checks the view model's item
 * order and a system notice, then polls the server until the newest message is recorded as read.
 */
package com.valvorix.feature_chat

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatSystemMessageItem
import com.valvorix.common.common_utils.dagger.AppComponentProvider
import com.valvorix.common.common_utils.result_api.asFailure
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.NetworkComponentApi
import com.valvorix.core.core_network.mapper.ChatMapper
import com.valvorix.core.core_network.mapper.ChatMessagesMapper
import com.valvorix.core.core_network.source.impl.ChatsNetworkSourceImpl
import com.valvorix.feature_chat.di.ChatDependencies
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModel
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The application of the chat screen test: it gives the chat's dependencies over the stand-in
 * server.
 */
class ChatTestApp : Application(), AppComponentProvider {
    /**
     * A getter, not a stored value, so the companion's lazy map is built only when the fragment
     * first asks for dependencies, not when the application is created.
     */
    override val dependencies: Map<Class<*>, Provider<*>>
        get() = ChatFragmentTest.dependencies
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ChatTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatFragmentTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()

        /**
         * lazy, so the Apollo client is taken from the server only on first use. One source
         * instance serves both the screen and lastRead, so both see the same server data.
         */
        private val source by lazy {
            val messages = ChatMessagesMapper()
            ChatsNetworkSourceImpl(server.apolloClient(), ChatMapper(messages), messages, 60_000)
        }

        /**
         * Every call on the returned object, whatever its arguments, returns answer(method name).
         * Methods the answer does not name return null.
         */
        private inline fun <reified T> proxy(noinline answer: (String) -> Any?): T =
            Proxy.newProxyInstance(ChatFragmentTest::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

        /**
         * The fragment's dependency lookup finds ChatDependencies::class.java in this map. Each
         * get creates a new proxy, but its getters return the same objects from values.
         */
        val dependencies: Map<Class<*>, Provider<*>> by lazy {
            // Only chatsNetworkSource is answered; any other member of the network component
            // returns null.
            val network = proxy<NetworkComponentApi> { if (it == "chatsNetworkSource") source else null }
            val apiClient = proxy<ApiClient> {
                when (it) {
                    "network" -> network
                    "context" -> RuntimeEnvironment.getApplication()
                    else -> null
                }
            }
            // The current-user lookup always fails, so the screen runs as if no one is signed in.
            val user = object : GetCurrentUserIdInteractor { override suspend fun execute() = asFailure(IllegalStateException("No user is signed in")) }
            val values = mapOf(
                "getApiClient" to apiClient,
                "getErrorHandler" to ResultHandler(),
                "getUserInteractor" to user,
                "getNavigator" to proxy<AppNavigator> { Unit },
            )
            mapOf(ChatDependencies::class.java to Provider { proxy<ChatDependencies> { values[it] } })
        }
    }

    @Test
    fun `a match's chat opens standalone by the match, its messages and notices shown, and the newest is reported read`() {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // committed and drawn.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ChatFragment.newInstance(entityId = "1108")
        // commitNow attaches the fragment synchronously, so its view exists before the waiting
        // loop starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The fragment gets only the entity id, so the title shown has to come from match 1108
        // itself.
        activity.awaitTexts { it.containsAll(listOf("Kingsbridge Town v Stonebrook Wanderers", "Equaliser!! What a finish")) }
        // Going through the fragment's own store and factory returns the view model instance the
        // fragment already uses, so this state is the one on screen.
        val items = ViewModelProvider(fragment, fragment.viewModelFactory)[ChatViewModel::class.java].container.stateFlow.value.pages.items
        // Items run newest first, from m4 at the top down to m1.
        assertEquals(listOf("m4", "m3", "m2", "m1"), items.map { it.itemId })
        // Index 1, which is m3, has to be a system notice, not an ordinary message.
        assertEquals("Half-time", (items[1] as ChatSystemMessageItem).text)
        // The read mark can reach the server after the messages are drawn. The loop keeps idling
        // the main looper through awaitTexts { true } until the server reports m4 or 5 seconds
        // pass.
        val deadline = System.currentTimeMillis() + 5_000
        while (lastRead() != "m4" && System.currentTimeMillis() < deadline) activity.awaitTexts { true }
        assertEquals("m4", lastRead())
    }

    private fun lastRead() = runBlocking {
        // A new repository over the same source reads chat-1108's read mark from the server,
        // separate from anything the fragment holds.
        ChatsRepositoryImpl(source, ResultHandler()).getChatRoom("chat-1108", "").getOrThrow().lastReadMessageId
    }

    /**
     * Each pass advances the main looper 20 ms so posted work and recomposition run. It then
     * collects the text of every semantics node in every Compose root under the decor view and
     * returns once done accepts it. After 10 seconds, check throws with the texts last seen. The
     * sleep gives work on other threads, such as network replies, time between passes.
     */
    private fun FragmentActivity.awaitTexts(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val texts = roots(window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            if (done(texts)) return texts
            check(System.currentTimeMillis() < deadline) { "The screen shows $texts" }
            Thread.sleep(20)
        }
    }

    /**
     * Depth-first, parent before children, over the unmerged tree, so texts inside merged groups
     * are still found one by one.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Compose hosts implement RootForTest. The search descends through ViewGroups and stops at the
     * first root on each branch, without looking inside it.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
