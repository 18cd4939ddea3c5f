/*
 * Tests ChatViewModel on a ChatsRepositoryImpl over the StubServer, and also tests its
 * ChatMessagesState reducer directly. The view model is built standalone, with a current-user
 * lookup that always fails and a navigator whose calls are ignored. awaitState blocks on the state
 * flow for up to 5 seconds. The tests cover three cases: an unknown chat giving a single retry
 * item, and a sent message that is the user's own and becomes a notice when deleted. The third
 * feeds the reducer pages by hand to check the loader, retry and ordering at the list's end.
 */
package com.valvorix.feature_chat

import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.chats.Chat
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_models.domain.chats.ChatMessagesPage
import com.valvorix.common.common_ui.presentation.DateTimeUIUtils
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_ui.presentation.mapper.chat.ChatMessagesUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatLoadingItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatPageErrorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatSystemMessageItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.MessageItem
import com.valvorix.common.common_utils.result_api.asFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.mapper.ChatMapper
import com.valvorix.core.core_network.mapper.ChatMessagesMapper
import com.valvorix.core.core_network.source.impl.ChatsNetworkSourceImpl
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatMessagesState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatState
import com.valvorix.feature_chat.presentation.screen.chat.tool.MessageIndexFinder
import com.valvorix.feature_chat.presentation.screen.chat.view_model.ChatViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * lazy, so the server's client is read only when a test first needs the repository; the
     * reducer test never touches it.
     */
    private val repository by lazy {
        val messages = ChatMessagesMapper()
        ChatsRepositoryImpl(ChatsNetworkSourceImpl(server.apolloClient(), ChatMapper(messages), messages, 60_000), ResultHandler())
    }
    /**
     * One reducer serves both the view models and the paging test, so the direct reducer calls
     * check the same logic the view model runs.
     */
    private val reducer = ChatMessagesState(ChatMessagesUIMapper(DateTimeUIUtils.DateFormatter, FakeResourceManager()), FakeResourceManager())

    /**
     * Each test passes only one of chatId and entityId and leaves the other at its default.
     */
    private fun viewModel(chatId: String = "", entityId: String = "") = ChatViewModel(
        chatId,
        entityId,
        isStandalone = true,
        repository,
        object : GetCurrentUserIdInteractor { override suspend fun execute() = asFailure(IllegalStateException("No user is signed in")) },
        reducer,
        MessageIndexFinder(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, _, _ -> Unit } as AppNavigator,
    )

    /**
     * first(predicate) returns the first matching state, the current one included. withTimeout
     * turns a state that never arrives into a failure after 5 seconds.
     */
    private fun ChatViewModel.awaitState(predicate: (ChatState) -> Boolean): ChatState = runBlocking {
        withTimeout(5_000) { container.stateFlow.first(predicate) }
    }

    /**
     * Loaded means any state other than LOADING, and that includes a failed load.
     */
    private fun ChatViewModel.loaded() = awaitState { it.loadingState != LoadUIStateType.LOADING }

    /**
     * Every field except the id and its text is fixed, so message("2") differs from message("3")
     * only in id and in the text "text 2".
     */
    private fun message(id: String) = ChatMessage(id, "chat", "u1", "Mia", "", "text $id", 0L, false, false, null)

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `an unknown chat shows the retry of the first page`() {
        // An unknown chat fails its first page, so the whole list is a single retry item at
        // position 0.
        assertEquals(listOf(ChatPageErrorUIModel(position = 0)), viewModel(chatId = "no-such-chat").loaded().pages.items)
    }

    @Test
    fun `a sent message is the user's own and can be deleted, leaving a notice`() {
        val viewModel = viewModel(chatId = "chat-2105")
        viewModel.loaded()

        viewModel.onInputChange("  What a game  ")
        viewModel.sendMessage()
        // Waiting for two messages means chat-2105 opens with one on the server, and the sent
        // message joins it at the head of the items.
        val sent = viewModel.awaitState { it.input.isEmpty() && it.messages.size == 2 }.pages.items.first() as MessageItem
        assertEquals("What a game", sent.text)
        assertTrue(sent.isOwn)

        // After deletion the entry stays in messages flagged isDeleted. The item with the same id
        // turns into a system notice.
        viewModel.deleteMessage(sent)
        val deleted = viewModel.awaitState { it.messages.first().isDeleted }.pages.items.first()
        assertTrue(deleted is ChatSystemMessageItem && deleted.itemId == sent.id)
    }

    @Test
    fun `older pages go after the newer ones, and the list ends in a loader while more remain or a retry when a page failed`() {
        // Messages 3 and 2 with hasMore true, so a loader is added after the oldest message.
        val opened = ChatState("chat", "", true).let { reducer.withChat(it, Chat("chat", "", "Chat", "", 0, null), ChatMessagesPage(listOf(message("3"), message("2")), hasMore = true), "") }
        assertEquals(ChatLoadingItem, opened.pages.items.last())

        // olderLoading and then withOlderPageError replace the trailing loader with a retry at
        // position 1, where a failed first page gave position 0.
        val failed = reducer.withOlderPageError(reducer.olderLoading(opened))
        assertEquals(ChatPageErrorUIModel(position = 1), failed.pages.items.last())

        // The older page repeats message 2, yet the result is 3, 2, 1. That shows the duplicate
        // dropped, the retry removed and, with hasMore false, no loader added.
        val paged = reducer.withOlderPage(failed, ChatMessagesPage(listOf(message("2"), message("1")), hasMore = false))
        assertEquals(listOf("3", "2", "1"), paged.pages.items.map { it.itemId })
    }
}
