/*
 * Declares the network calls for chats and their messages. All of them except
 * getLastChatMessageFlow answer with an OperationResult; that one returns a Flow of messages
 * directly. Message pages are requested through GetChatMessagesIntent, and messages are sent
 * through SendChatMessageIntent.
 */
package com.valvorix.common.common_bl.chats.domen

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.chats.Chat
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_models.domain.chats.ChatMessagesPage
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.models.chats.SendChatMessageIntent
import kotlinx.coroutines.flow.Flow

/**
 * Chats and their messages from the network.
 */
interface ChatsRepository {

    suspend fun getChatMessages(intent: GetChatMessagesIntent): OperationResult<ChatMessagesPage>

    suspend fun deleteChatMessage(messageId: String): OperationResult<Unit>

    /**
     * Each new message of the chat as it arrives.
     */
    suspend fun getLastChatMessageFlow(chatId: String): Flow<ChatMessage>

    /**
     * GetUnreadDiscussionsCountInteractorImpl calls this with its app name and sums the chats'
     * unreadCount.
     */
    suspend fun getChats(appName: String): OperationResult<List<Chat>>

    suspend fun checkIfEntityHasChat(entityId: String): OperationResult<Boolean>

    suspend fun sendChatMessage(intent: SendChatMessageIntent): OperationResult<ChatMessage>

    suspend fun getChatRoom(chatId: String, entityId: String): OperationResult<Chat>

    suspend fun setChatMessageReadStatus(chatId: String, messageId: String): OperationResult<Unit>
}
