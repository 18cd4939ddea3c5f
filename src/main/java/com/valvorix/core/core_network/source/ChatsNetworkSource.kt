/*
 * Interface for chat calls. Suspend functions handle lists, pages, sending, deleting and read
 * marks, and a Flow gives the incoming messages of one chat.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.chats.Chat
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_models.domain.chats.ChatMessagesPage
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.models.chats.SendChatMessageIntent
import kotlinx.coroutines.flow.Flow

/**
 * Chats of the app and their messages.
 */
interface ChatsNetworkSource {
    /**
     * Paging goes through intent.before: pass the id of a message to get the messages older than
     * it, or null to get the newest.
     */
    suspend fun getChatMessages(intent: GetChatMessagesIntent): ChatMessagesPage

    suspend fun deleteChatMessage(messageId: String)

    /**
     * Each new message of the chat as it arrives.
     */
    fun getLastChatMessageFlow(chatId: String): Flow<ChatMessage>

    suspend fun getChats(appName: String): List<Chat>

    suspend fun checkIfEntityHasChat(entityId: String): Boolean

    suspend fun sendChatMessage(intent: SendChatMessageIntent): ChatMessage

    suspend fun getChatRoom(chatId: String, entityId: String): Chat

    suspend fun setChatMessageReadStatus(chatId: String, messageId: String)
}
