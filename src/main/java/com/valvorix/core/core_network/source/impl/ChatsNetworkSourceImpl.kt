/*
 * Chat operations over Apollo. Query answers are mapped through ChatMapper or ChatMessagesMapper,
 * and void mutations are checked for a true answer. getLastChatMessageFlow builds a live message
 * stream on top of getChatMessages: it fetches the newest page again and again and compares ids
 * with the last one it saw.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.chats.Chat
import com.valvorix.common.common_models.domain.chats.ChatMessage
import com.valvorix.common.common_models.domain.chats.ChatMessagesPage
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.DeleteChatMessageMutation
import com.valvorix.core.core_network.GetChatMessagesQuery
import com.valvorix.core.core_network.GetChatRoomQuery
import com.valvorix.core.core_network.GetChatsQuery
import com.valvorix.core.core_network.SendChatMessageMutation
import com.valvorix.core.core_network.SetChatMessageReadStatusMutation
import com.valvorix.core.core_network.mapper.ChatMapper
import com.valvorix.core.core_network.mapper.ChatMessagesMapper
import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.core.core_network.models.chats.SendChatMessageIntent
import com.valvorix.core.core_network.source.ChatsNetworkSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A missing answer, an unknown chat or a refused change throws EmptyServerDataException named
 * after its operation. New messages are found by asking for the newest page every
 * pollIntervalMs.
 */
class ChatsNetworkSourceImpl @JvmOverloads constructor(
    private val apolloClient: ApolloClient,
    private val chatMapper: ChatMapper,
    private val chatMessagesMapper: ChatMessagesMapper,
    private val pollIntervalMs: Long = 5_000,
) : ChatsNetworkSource {

    /**
     * Optional.presentIfNotNull drops a null intent.before from the request.
     */
    override suspend fun getChatMessages(intent: GetChatMessagesIntent): ChatMessagesPage =
        apolloClient.query(GetChatMessagesQuery(intent.chatId, Optional.presentIfNotNull(intent.before))).execute()
            .data?.chatMessages
            ?.let(chatMessagesMapper::mapPage)
            ?: throw EmptyServerDataException("GetChatMessagesQuery")

    override suspend fun deleteChatMessage(messageId: String) {
        // Anything but an explicit true throws, null data included.
        if (apolloClient.mutation(DeleteChatMessageMutation(messageId)).execute().data?.deleteChatMessage != true) {
            throw EmptyServerDataException("DeleteChatMessageMutation")
        }
    }

    /**
     * Messages already there when the flow starts are not sent; later ones come oldest first.
     */
    override fun getLastChatMessageFlow(chatId: String): Flow<ChatMessage> =
        flow {
            // Null until the first poll, so the first page only sets the baseline and emits
            // nothing.
            var lastId: String? = null
            while (true) {
                // The page is read as newest first: element 0 is taken as the newest message
                // below.
                val messages = getChatMessages(GetChatMessagesIntent(chatId)).messages
                if (lastId != null) {
                    // Takes the messages newer than the last one seen and reverses them so they
                    // come out oldest first. Example: last seen c and page [e, d, c, b] gives [e,
                    // d], emitted as d then e. If c is no longer on the page, takeWhile keeps the
                    // whole page and all of it is emitted.
                    messages.takeWhile { it.id != lastId }.asReversed().forEach { emit(it) }
                }
                // An empty page keeps the previous id instead of resetting to null, since a reset
                // would make the next poll a new baseline and skip its messages.
                lastId = messages.firstOrNull()?.id ?: lastId
                // The wait follows every poll. An exception from getChatMessages propagates out of
                // the flow and ends the polling.
                delay(pollIntervalMs)
            }
        }

    override suspend fun getChats(appName: String): List<Chat> =
        apolloClient.query(GetChatsQuery(appName)).execute()
            .data?.chats
            ?.map { chatMapper.map(it.chatFragment) }
            ?: throw EmptyServerDataException("GetChatsQuery")

    /**
     * True when the room query finds a chat for the entity. Missing data throws instead of
     * returning false.
     */
    override suspend fun checkIfEntityHasChat(entityId: String): Boolean =
        apolloClient.query(GetChatRoomQuery(entityId = Optional.present(entityId))).execute()
            .data?.let { it.chat != null }
            ?: throw EmptyServerDataException("GetChatRoomQuery")

    override suspend fun sendChatMessage(intent: SendChatMessageIntent): ChatMessage =
        apolloClient.mutation(SendChatMessageMutation(intent.chatId, intent.text)).execute()
            .data?.sendChatMessage
            ?.let { chatMessagesMapper.map(it.chatMessageFragment) }
            ?: throw EmptyServerDataException("SendChatMessageMutation")

    /**
     * Sends both ids as present values, while checkIfEntityHasChat names only entityId.
     */
    override suspend fun getChatRoom(chatId: String, entityId: String): Chat =
        apolloClient.query(GetChatRoomQuery(Optional.present(chatId), Optional.present(entityId))).execute()
            .data?.chat
            ?.let { chatMapper.map(it.chatFragment) }
            ?: throw EmptyServerDataException("GetChatRoomQuery")

    override suspend fun setChatMessageReadStatus(chatId: String, messageId: String) {
        if (apolloClient.mutation(SetChatMessageReadStatusMutation(chatId, messageId)).execute().data?.setChatMessageRead != true) {
            throw EmptyServerDataException("SetChatMessageReadStatusMutation")
        }
    }
}
