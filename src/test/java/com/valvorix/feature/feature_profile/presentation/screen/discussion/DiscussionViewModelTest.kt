/*
 * Drives DiscussionViewModel against a ChatsRepositoryImpl over the StubServer. It opens the
 * chat-fans discussion, waits for loading to end, then polls the same repository until that chat's
 * unread count reaches zero. It then types a reply padded with spaces and sends it. It waits for a
 * state where the input is empty, sending has ended and the list has grown. Finally it checks the
 * trimmed text at the head of the list and that the server's newest message has the same id.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion

import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.di.MapperModule
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.source.impl.ChatsNetworkSourceImpl
import com.valvorix.feature.feature_profile.RecordingNavigator
import com.valvorix.feature.feature_profile.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class DiscussionViewModelTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    /**
     * The messages mapper is built once and handed both to the chat mapper and to the network
     * source, so both map messages through the same instance.
     */
    private val chats = MapperModule().run {
        val messages = provideChatMessagesMapper()
        ChatsRepositoryImpl(ChatsNetworkSourceImpl(server.apolloClient(), provideChatMapper(messages), messages), ResultHandler())
    }

    /**
     * An Unconfined Main dispatcher runs view model coroutines on the calling thread until their
     * first suspension, so state changes start without any looper being driven.
     */
    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `opening a discussion reads it, and a reply is sent and shown first`() = runBlocking {
        val viewModel = DiscussionViewModel("chat-fans", chats, RecordingNavigator().navigator)
        val opened = viewModel.container.stateFlow.await { !it.isLoading }
        assertEquals("Fan chat", opened.title)
        // Reading the discussion may update the server after loading has already ended. The test
        // therefore polls every 20 ms, and withTimeout fails it if the count has not reached zero
        // after 5 seconds.
        withTimeout(5_000) {
            while (chats.getChats("app").getOrThrow().single { it.id == "chat-fans" }.unreadCount != 0) delay(20)
        }

        viewModel.onTextChange("  Eastport for the cup  ")
        viewModel.onSendClick()
        // All three conditions together mark the reply as accepted: the input cleared, isSending
        // false and more messages than when the chat opened.
        val sent = viewModel.container.stateFlow.await { it.text.isEmpty() && !it.isSending && it.messages.size > opened.messages.size }

        // The first item is the newest, so the reply must sit at the head of both the screen's
        // list and the server's list, without its two leading and two trailing spaces.
        assertEquals("Eastport for the cup", sent.messages.first().text)
        assertEquals(sent.messages.first().id, chats.getChatMessages(GetChatMessagesIntent("chat-fans")).getOrThrow().messages.first().id)
    }
}
