/*
 * Robolectric tests that run the match tabs interactor and the unread discussions counter over the
 * chat repository, using StubServer's Apollo client, which is started once for the whole class.
 * The repository is built lazily on first use inside a test, and both interactors share it.
 */
package com.valvorix.features.match.feature_match_main

import com.valvorix.common.common_bl.chats.data.ChatsBusinessLogicImpl
import com.valvorix.common.common_bl.chats.data.ChatsRepositoryImpl
import com.valvorix.common.common_bl.discussions.data.GetUnreadDiscussionsCountInteractorImpl
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_ui.presentation.mapper.FakeResourceManager
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.StubServer
import com.valvorix.core.core_network.mapper.ChatMapper
import com.valvorix.core.core_network.mapper.ChatMessagesMapper
import com.valvorix.core.core_network.source.impl.ChatsNetworkSourceImpl
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.features.match.feature_match_main.data.GetMatchTabsInteractorImpl
import com.valvorix.features.match.feature_match_main.presentation.screen.MatchMainPagesProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MatchMainTabsTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private val repository by lazy {
        // A single ChatMessagesMapper is shared by ChatMapper and the network source.
        val messages = ChatMessagesMapper()
        ChatsRepositoryImpl(ChatsNetworkSourceImpl(server.apolloClient(), ChatMapper(messages), messages), ResultHandler())
    }
    private val tabs by lazy { GetMatchTabsInteractorImpl(ChatsBusinessLogicImpl(repository)) }

    @Test
    fun `a match with a chat gets the chat tab second, holding the match's chat, and a match without one has none`() {
        val withChat = runBlocking { tabs.execute("1108").getOrThrow() }
        val withoutChat = runBlocking { tabs.execute("1101").getOrThrow() }

        // The test checks index 1, so the chat tab must come second, not merely be present.
        assertEquals(MatchTab.CHAT, withChat[1])
        assertFalse(MatchTab.CHAT in withoutChat)
        // The pages provider gets the same tab list, so page 1 must be the chat page. Its fragment
        // must be bound to match 1108 and must not be the standalone chat.
        val chat = MatchMainPagesProvider(FakeResourceManager()).getPageModels("1108", withChat)[1].getFragment() as ChatFragment
        assertEquals("1108" to false, chat.entityId to chat.isStandalone)
    }

    @Test
    fun `the unread discussions are counted by chat, not by message`() {
        // The stand-in's three chats hold 3, 1 and 2 unread messages.
        val count = runBlocking { GetUnreadDiscussionsCountInteractorImpl(repository, "app").execute().getOrThrow() }

        // Each of the three chats that has any unread message counts once, giving 3 rather than
        // the message total of 3 + 1 + 2 = 6.
        assertEquals(3, count)
    }
}
